/*
 * Callbacks for a component driven by SmartRefreshLayout: setup through the RefreshKernel with its
 * height and maximum drag height, state changes, release and animation start, an int returned from
 * onFinish, and access to its spinner style, view and primary colors.
 */
package refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface SpinnerListener {
    void onReleased(SmartRefreshLayout layout, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState);

    void onInitialized(RefreshKernel core, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);

    SpinnerStyle getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... colors);
}
