package com.torvozo.ui.handlefile.scan.stores.scanned;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

/**
 * Page change callback of the scanned files' pager (kind 1 of the former merged
 * PageChangeDispatcher): the activity keeps the index of the page being scrolled.
 */
public final class ScannedPdfsPageCallback extends OnPageChangeCallback {
    public final ScannedPdfsActivity target;

    public ScannedPdfsPageCallback(ScannedPdfsActivity target) {
        this.target = target;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        this.target.currentIndex = position;
    }
}
