package app.pager;

import androidx.viewpager.widget.ViewPager;

import com.torvozo.ui.handlefile.signature.Document.PDSViewPager;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;

/**
 * Page changes of the signing pager: the selected page number (1-based) is shown in the page
 * indicator of the signing screen.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PDSViewPager pager;

    public PageChangeListener(PDSViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.pager.context instanceof PdfSignViewActivity) {
            ((PdfSignViewActivity) this.pager.context).showPageIndicator(position + 1);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
