package refresh;

import android.view.View;

import appupdate.AppUpdateManagerCore;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callbacks that receive a refresh layout or container, usually with a height and a maximum drag
 * height.
 */
public interface SpinnerListener {
    void onReleased(SmartRefreshLayout layout, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout layout, R6.b_2 oldState, R6.b_2 newState);

    void onInitialized(AppUpdateManagerCore core, int height, int maxDragHeight);

    void onStartAnimator(RefreshContainer layout, int height, int maxDragHeight);

    int onFinish(RefreshContainer layout, boolean success);

    R6.c_2 getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... colors);
}
