/*
 * Extends the editor activity so that it installs two process-wide helpers and sends one request
 * code to a dedicated result handler. When an explorer helper is set, destroy and resume are
 * passed on to it.
 */
package com.artifex.sonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.Utilities;

public class AppNUIActivity extends NUIActivity {
    private ExplorerHelper explorerHelper;
    private static DataLeakHandlersImpl dataLeakHandlers;
    private static SignaturePageFragment persistentStorage;
    private ActivityResultHandler activityResultHandler;

    /**
     * Static fields make this take effect once per process: later activities find both helpers
     * already set and skip registration.
     */
    public static void initHandlers(){
        if (persistentStorage == null){
            // set up the persistent storage handler
            persistentStorage = new SignaturePageFragment();
            Utilities.setPersistentStorage(persistentStorage);
        }
        if (dataLeakHandlers == null){
            // set up the data leak handler
            dataLeakHandlers = new DataLeakHandlersImpl();
            Utilities.setDataLeakHandlers(dataLeakHandlers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the handler's own request code goes to it, and its keep answer decides whether the
        // document view is shown or hidden; every other code goes to the base class.
        if (activityResultHandler != null && requestCode == activityResultHandler.getRequestCode())
        {
            boolean keep = activityResultHandler.handleResult(requestCode, resultCode, data, this);
            // so the base class knows to display
            if (mNUIView != null)
                mNUIView.setVisibility(keep?View.VISIBLE:View.INVISIBLE);
        }
        else
        {
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so both helpers are registered before the base class sets
        // itself up.
        initHandlers();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (explorerHelper != null)
            explorerHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (explorerHelper != null)
            explorerHelper.resume();
        setConfigurableButtons();
        super.onResume();
    }
}
