/*
 * Adapter callback for a row's favorite control; it receives the DocFile and its position.
 */
package app.docs.list;

import app.docs.list.DocListFragment;

import com.torvozo.data.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the favorite toggle from either adapter to
 * [DocListFragment#toggleFavorite].
 */
public final class ItemCheckHandler implements Function2 {

    public final DocListFragment fragment;
    /**
     * kind is 0 for the grid adapter and 1 for the linear one. Both branches make the same call,
     * and toggleFavorite refreshes both adapters either way.
     */
    public final int kind;

    public ItemCheckHandler(DocListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object docFile, Object pos) {
        int desc = this.kind;
        DocFile file = (DocFile) docFile;
        // The position arrives boxed, so a null value would throw a NullPointerException on
        // unboxing.
        int position = (int) (Integer) pos;


        switch (desc) {
            case 0:
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "docFile");
                fragment.toggleFavorite(file, position);
                return Unit.INSTANCE;

            default:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "docFile");
                fragment.toggleFavorite(file, position);
                return Unit.INSTANCE;
        }
    }
}
