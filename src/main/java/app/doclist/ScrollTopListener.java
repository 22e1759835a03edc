/*
 * Shows or hides the scroll-to-top icon of DocListFragment2 as the list moves. Scrolling toward
 * the start shows it, and scrolling toward the end hides it. When scrolling stops with the first
 * row in view, it is hidden as well. The icon's click handler in DocClickHandler scrolls to
 * position 0, and this listener's idle check then keeps the icon hidden.
 */
package app.doclist;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DocListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTopListener extends RecyclerView.OnScrollListener {
    public final DocListFragment2 fragment;

    public ScrollTopListener(DocListFragment2 docListFragment) {
        this.fragment = docListFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // 0 is RecyclerView's idle state, so the check runs only once scrolling has stopped.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With a layout manager that is not a LinearLayoutManager, the position stays null and
            // the icon is left unchanged.
            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            Integer valueOf = linearLayoutManager != null ? Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition()) : null;
            // Hides the icon only when the first visible row is position 0, for example after a
            // smooth scroll to the top ends.
            if (valueOf != null && valueOf.intValue() == 0) {
                AppCompatImageView appCompatImageView = ((DocListBinding) this.fragment.getBinding()).iconAction;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnTop");
                com.bumptech.glide.AppHelpers.gone(appCompatImageView);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        DocListFragment2 docListFragment = this.fragment;
        docListFragment.getClass();
        // A positive dy means the content moved toward the end and hides the icon, and a negative
        // dy shows it. A dy of 0, as in a horizontal-only move, leaves the icon as it is.
        if (i2 > 0) {
            AppCompatImageView appCompatImageView = ((DocListBinding) docListFragment.getBinding()).iconAction;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnTop");
            com.bumptech.glide.AppHelpers.gone(appCompatImageView);
        } else if (i2 < 0) {
            AppCompatImageView appCompatImageView2 = ((DocListBinding) docListFragment.getBinding()).iconAction;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "btnTop");
            com.bumptech.glide.AppHelpers.visible(appCompatImageView2);
        }
    }
}
