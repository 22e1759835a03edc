package transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the app's pagers. Kind 2 (walkthrough) fades a page out as it moves away
 * from the centre.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public PagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transformPage(View page, float position) {
        // position is 0 for the centred page and -1/1 for the ones just off screen.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
