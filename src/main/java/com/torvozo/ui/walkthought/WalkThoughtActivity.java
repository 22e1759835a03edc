/*
 * Shows the walkthrough screen: a ViewPager2 of pages with a page indicator, skip, next and
 * get-started buttons, and a native ad slot. restoreState loads the ad into its frame and
 * configures the pager with its adapter, page-change callback, transformer and offscreen limit.
 * observeData wires the three button listeners and a back-press callback, and setupViews does
 * nothing. Each listener and callback receives this activity plus an integer that tells the
 * variants apart.
 */
package com.torvozo.ui.walkthought;

import app.ads.NativeAdLoader;
import app.inject.BaseHiltActivity;
import databinding.WalkThoughtActivityBinding;
import app.storage.AppPreferences;
import transformer.PagerTransformer;
import ui.walkthrough.PageChangeDispatcher;
import ui.walkthrough.WalkThroughBackCallback;
import ui.walkthrough.WalkThroughClickListener;
import ui.walkthrough.WalkThroughPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;

import java.util.HashMap;

public final class WalkThoughtActivity extends BaseHiltActivity {
    public static final int DEFAULT_FLAG;
    public AppPreferences walkthroughState;
    public int currentPage;

    static {
        DEFAULT_FLAG = 0;
    }

    public WalkThoughtActivity() {
        super(1);
    }

    // Binds the walkthrough layout, failing on the first required view that is missing.
    @Override
    public final Object inflateBinding() {
        View view = getLayoutInflater().inflate(2131558454, null, false);
        // i holds the ID being looked up, so the failure message names the first view found
        // missing.
        int i = 2131362023;
        AppCompatTextView view1 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362023);
        if (view1 != null) {
            i = 2131362081;
            AppCompatTextView view2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362081);
            if (view2 != null) {
                i = 2131362094;
                AppCompatTextView view3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362094);
                if (view3 != null) {
                    i = 2131362474;
                    View view4 = ViewBindings.findChildViewById(view, 2131362474);
                    if (view4 != null) {
                        i = 2131362677;
                        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362677);
                        if (layout != null) {
                            i = 2131362681;
                            // The shimmer layout and the constraint layout below must exist but
                            // are not kept in the binding.
                            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362681) != null) {
                                i = 2131363107;
                                PageIndicatorView view5 = (PageIndicatorView) ViewBindings.findChildViewById(view, 2131363107);
                                if (view5 != null) {
                                    i = 2131363342;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363342) != null) {
                                        i = 2131363745;
                                        AppCompatTextView view6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363745);
                                        if (view6 != null) {
                                            i = 2131363754;
                                            AppCompatTextView view7 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363754);
                                            if (view7 != null) {
                                                i = 2131363784;
                                                View view8 = ViewBindings.findChildViewById(view, 2131363784);
                                                if (view8 != null) {
                                                    i = 2131363790;
                                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363790);
                                                    if (pager != null) {
                                                        return new WalkThoughtActivityBinding((FrameLayout) view, view1, view2, view3, view4,
                                                                layout, view5, view6, view7, view8, pager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the numeric ID is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        ((WalkThoughtActivityBinding) getViewBinding()).btnSkip.setOnClickListener(new WalkThroughClickListener(this, 0));
        ((WalkThoughtActivityBinding) getViewBinding()).btnNextStep.setOnClickListener(new WalkThroughClickListener(this, 1));
        ((WalkThoughtActivityBinding) getViewBinding()).btnGetStarted.setOnClickListener(new WalkThroughClickListener(this, 2));
        // Registered with this activity as lifecycle owner, so the back callback is active only
        // while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new WalkThroughBackCallback(this, 0));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        HashMap loadedAds = NativeAdLoader.cache;
        // Requests a native ad into the binding's ad frame.
        NativeAdLoader.loadNativeAd(this, ((WalkThoughtActivityBinding) getViewBinding()).nativeAdFrame, 0, 28);
        ((WalkThoughtActivityBinding) getViewBinding()).viewPager.setAdapter(new WalkThroughPagerAdapter(this));
        ((WalkThoughtActivityBinding) getViewBinding()).viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));
        ((WalkThoughtActivityBinding) getViewBinding()).viewPager.setPageTransformer(new PagerTransformer(2));
        ((WalkThoughtActivityBinding) getViewBinding()).viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public final void setupViews() {}

    // The walkthrough's listeners and page callback use the views of this binding directly.
    @Override
    public final WalkThoughtActivityBinding getViewBinding() {
        // Narrows the base binding to this screen's type; the cast throws if the base holds a
        // binding of another type.
        return (WalkThoughtActivityBinding) super.getViewBinding();
    }
}
