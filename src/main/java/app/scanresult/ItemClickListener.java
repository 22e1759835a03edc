package app.scanresult;

import com.torvozo.data.model.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Taps on the gallery cards of the images-to-PDF page (kind 0): a tap selects the image, or
 * takes it out of the selection (with the time it was picked), and the caption and button
 * follow.
 */
public final class ItemClickListener implements Function3 {
    public final ImageSelectionFragment fragment;
    public final int kind;

    public ItemClickListener(ImageSelectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object item, Object binding, Object position) {
        Image image = (Image) item;
        Intrinsics.checkNotNullParameter(image, "data");
        image.setSelect(!image.isSelect());
        image.setTimeSelect(image.isSelect() ? System.currentTimeMillis() : 0L);
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyItemChanged(((Integer) position).intValue());
        }
        this.fragment.updateCountAndButton();
        return Unit.INSTANCE;
    }
}
