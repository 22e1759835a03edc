/*
 * Zero-argument function whose result depends on actionId. Some IDs return a new holder: a
 * LiveData starting at LOADING, a StateFlow holding the empty string, or an empty LiveData. One ID
 * returns a random number. IDs 9 and 10 copy the remote-config cloud key into AppContext. Every
 * other case returns Unit.
 */
package app.scan.ui;

import androidx.lifecycle.MutableLiveData;

import com.App;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import app.britera.LoadState;

import firebase.remoteconfig.RemoteConfigManager;

import app.core.AppContext;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;


import kotlin.random.Random;

import kotlin.Unit;

public final class ScanActionRouter implements Function0 {
    public final int actionId;

    public ScanActionRouter(int actionId) {
        this.actionId = actionId;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                int i = ViewFileScanActivity.DEFAULT_VALUE;
                break;
            case 1:
                Random.Default.getClass();
                // The upper bound of nextInt is exclusive, so the result lies in 8000..8998.
                return Random.Default.nextInt(8000, 8999);
            case 2:
                return new MutableLiveData(LoadState.LOADING);
            case 3:
                // Starts as the empty string rather than null.
                return StateFlowKt.MutableStateFlow("");
            case 4:
                // Cases 4 to 7 each return a new LiveData with no initial value, so no two calls
                // share an instance.
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                int i2 = SelectActivity.DEFAULT_VALUE;
                break;
            case 9:
                App instance = App.instance;
                // Copies the value RemoteConfigManager.cloudKey holds at this moment into the
                // shared AppContext. Case 10 does the same.
                AppContext.getInstance().setCloudApiKey(RemoteConfigManager.cloudKey);
                break;
            case 10:
                int i3 = ToolFileActivity.DEFAULT_INT;
                App app = App.instance;
                AppContext.getInstance().setCloudApiKey(RemoteConfigManager.cloudKey);
                break;
            case 11:
                break;
            default:
                break;
        }
        // Reached by cases 0, 8, 9, 10 and 11 and by default.
        return unit;
    }
}
