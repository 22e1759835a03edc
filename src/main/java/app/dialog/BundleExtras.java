/*
 * Wraps the typed Bundle and Intent getters and the back-callback registration that exist from API
 * 33, each reading one fixed key. WelcomeDialogFragment calls getFileArgument only after its own
 * SDK 33 check. The typed getters return null when the key is missing or holds another type.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import com.torvozo.data.model.Image;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import android.window.OnBackInvokedCallback;

public abstract class BundleExtras {
    public static Serializable getFileArgument(Bundle bundle) {
        return bundle.getSerializable("bundle_data", File.class);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static ArrayList getScannedImages(Intent intent) {
        return intent.getParcelableArrayListExtra("bundle_image_scan", Image.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
        // The callback is registered at priority 1000000; the dispatcher calls higher-priority
        // callbacks before lower ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
