package app.scanresult;

import app.docs.list.ImageListFragment;

import com.torvozo.data.model.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Taps on the image cards of ImageListFragment (kind 8): a tap selects the image or takes it out
 * of the selection, and the share/save buttons and the select-all label follow.
 */
public final class ImageItemClickListener implements Function3 {
    public final ImageListFragment fragment;
    public final int kind;

    public ImageItemClickListener(ImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object item, Object binding, Object position) {
        Image image = (Image) item;
        Intrinsics.checkNotNullParameter(image, "data");
        image.setSelect(!image.isSelect());
        this.fragment.adapter.notifyItemChanged(((Integer) position).intValue());
        this.fragment.updateSelectionState();
        return Unit.INSTANCE;
    }
}
