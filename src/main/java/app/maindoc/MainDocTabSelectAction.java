/*
 * Opens the app's settings screen when the main document screen reports a selected index of 3, but
 * only while a shared flag is false and the action was built with enabled set to true.
 */
package app.maindoc;

import app.util.AppUtils;

import com.torvozo.ui.home.MainDocActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MainDocTabSelectAction implements Function1 {

    /**
     * A shared reference whose element is read at call time, so a change made by its owner after
     * construction is seen here.
     */
    public final Ref.BooleanRef state;

    public final boolean enabled;

    public final MainDocActivity activity;

    public MainDocTabSelectAction(Ref.BooleanRef thumbnailProvider, boolean enabled, MainDocActivity mainDocActivity) {
        this.state = thumbnailProvider;
        this.enabled = enabled;
        this.activity = mainDocActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        String[] permissions = MainDocActivity.PERMISSIONS;
        Ref.BooleanRef thumbnailProvider = this.state;
        MainDocActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // For example, index 3 with the element false and enabled true opens settings, while index
        // 3 with the element true, or any other index, does nothing.
        if (intValue == 3 && !thumbnailProvider.element && enabled) {
            AppUtils.openAppSettings(activity);
        }
        return Unit.INSTANCE;
    }
}
