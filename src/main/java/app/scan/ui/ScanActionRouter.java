package app.scan.ui;

import androidx.lifecycle.K_2;

import com.App;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import app.britera.LoadState;

import firebase.remoteconfig.RemoteConfigManager;

import core.AppContext;

import flow.MutableValueState;

import functions.ActionCallback;

import app.docs2.DocFileProvider;

import random.RandomSource;

import runtime.Unit;

/**
 * Returns Unit for most actions, but actions 1 to 7 return a new value, so callers must expect
 * either.
 */
public final class ScanActionRouter implements ActionCallback {
    public final int actionId;

    public ScanActionRouter(int actionId) {
        this.actionId = actionId;
    }

    @Override // functions.ActionCallback
    public final Object execute() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                int i = ViewFileScanActivity.DEFAULT_VALUE;
                break;
            case 1:
                RandomSource.companion.getClass();
                // A fresh random int drawn from the shared source with bounds 8000 and 8999 on
                // each call.
                return RandomSource.shared.nextInt(8000, 8999);
            case 2:
                return new K_2(LoadState.LOADING);
            case 3:
                // Starts from an empty string rather than null.
                return new MutableValueState("");
            case 4:
                return new K_2();
            case 5:
                return new K_2();
            case 6:
                return new K_2();
            case 7:
                return new K_2();
            case 8:
                int i2 = SelectActivity.DEFAULT_VALUE;
                break;
            case 9:
                App instance = App.instance;
                // Actions 9 and 10 both reapply settings from RemoteConfigManager.cloudKey.
                AppContext.getInstance().applyConfig(RemoteConfigManager.cloudKey);
                break;
            case 10:
                int i3 = ToolFileActivity.DEFAULT_INT;
                App app = App.instance;
                AppContext.getInstance().applyConfig(RemoteConfigManager.cloudKey);
                break;
            case 11:
                break;
            default:
                DocFileProvider docFileProvider = DocFileProvider.lock;
                break;
        }
        return unit;
    }
}
