/*
 * Reacts to a Boolean for the main document screen, with kind choosing the reaction: kind 0 hides
 * the loading shimmer, and every other kind hides or shows the bottom actions bar. It implements a
 * one-argument Kotlin function that returns Unit.
 */
package app.maindoc;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.ActivityMainDocBinding;

import com.bumptech.glide.AppHelpers;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainDocLoadingObserver implements Function1 {

    public final int kind;
    public final MainDocActivity activity;

    public MainDocLoadingObserver(MainDocActivity mainDocActivity, int kind) {
        this.kind = kind;
        this.activity = mainDocActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainDocActivity activity = this.activity;
        int kind = this.kind;
        // The argument is cast to Boolean and unboxed in both branches, so a null or a non-Boolean
        // value throws before any view changes.
        Boolean bool = (Boolean) obj;
        switch (kind) {
            case 0:
                // The value is unboxed but then ignored: true and false both hide the shimmer.
                bool.booleanValue();
                String[] permissions = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ShimmerFrameLayout shimmerFrameLayout = ((ActivityMainDocBinding) activity.getViewBinding()).containerShimmer;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "layoutShimmer");
                AppHelpers.gone(shimmerFrameLayout);
                return unit;
            default:
                String[] permissions2 = MainDocActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // True hides the actions bar and false shows it again, so the bar follows the
                // latest value received.
                if (bool.booleanValue()) {
                    LinearLayoutCompat bottomNavigationView = ((ActivityMainDocBinding) activity.getViewBinding()).actions;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                    AppHelpers.gone(bottomNavigationView);
                } else {
                    LinearLayoutCompat bottomNavigationView2 = ((ActivityMainDocBinding) activity.getViewBinding()).actions;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottomNavigationView");
                    AppHelpers.visible(bottomNavigationView2);
                }
                return unit;
        }
    }
}
