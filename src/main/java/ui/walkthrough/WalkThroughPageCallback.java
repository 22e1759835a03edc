package ui.walkthrough;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.bumptech.glide.c_2;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

/**
 * Page change callback of the walkthrough pager (kind 0 of the former merged PageChangeDispatcher):
 * the indicator, the buttons and the texts follow the page.
 */
public final class WalkThroughPageCallback extends OnPageChangeCallback {
    public final Object target;

    public WalkThroughPageCallback(WalkThoughtActivity target) {
        this.target = target;
    }

    @Override
    public void onPageSelected(final int position) {
        WalkThoughtActivity activity = (WalkThoughtActivity) target;
        // currentPage is one-based: selecting page 0 stores 1. The back callback
        // decrements it.
        activity.currentPage = position + 1;
        activity.getViewBinding().indicator.setSelection(position);
        Log.d("hehehe", "onPageSelected: " + position);
        // Page 2 swaps which buttons get c_2.G and c_2.r, and it gets its own texts. Page
        // 1 never touches btnSkip, so btnSkip keeps the state the previous page left. Page
        // 0 and any other index share the last branch.
        if (position != 1) {
            if (position != 2) {
                c_2.G(activity.getViewBinding().btnSkip);
                c_2.r(activity.getViewBinding().btnGetStarted);
                c_2.G(activity.getViewBinding().btnNextStep);
                activity.getViewBinding().tvTitle.setText(activity.getString(2131887351));
                activity.getViewBinding().tvDescription.setText(activity.getString(2131887348));
            } else {
                c_2.r(activity.getViewBinding().btnSkip);
                c_2.G(activity.getViewBinding().btnGetStarted);
                c_2.r(activity.getViewBinding().btnNextStep);
                activity.getViewBinding().tvTitle.setText(activity.getString(2131887353));
                activity.getViewBinding().tvDescription.setText(activity.getString(2131887350));
            }
        } else {
            c_2.r(activity.getViewBinding().btnGetStarted);
            c_2.G(activity.getViewBinding().btnNextStep);
            activity.getViewBinding().tvTitle.setText(activity.getString(2131887352));
            activity.getViewBinding().tvDescription.setText(activity.getString(2131887349));
        }
    }
}
