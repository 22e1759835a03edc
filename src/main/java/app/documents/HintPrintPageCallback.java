package app.documents;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.bumptech.glide.c_2;

/**
 * Page change callback of the print hint's pager (kind 4 of the former merged
 * PageChangeDispatcher): the dot of the current page is highlighted.
 */
public final class HintPrintPageCallback extends OnPageChangeCallback {
    public final Object target;

    public HintPrintPageCallback(HintPrintDialog target) {
        this.target = target;
    }

    @Override
    public void onPageSelected(final int position) {
        HintPrintDialog dialog = (HintPrintDialog) target;
        // Dots are matched to pages by list order. Exactly one dot, the one at position,
        // gets the first colour resource; all others get the second.
        dialog.setDismissCount(position);
        Iterable listImageDot = dialog.tabIcons;
        int index = 0;
        for (Object dot : listImageDot) {
            ImageView view = (ImageView) dot;
            if (index == position) {
                c_2.C(view, 2131100490);
            } else {
                c_2.C(view, 2131100488);
            }
            index++;
        }
    }
}
