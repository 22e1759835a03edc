package app.intent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Constructor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Screens, sheets and result callbacks that the home pages open for other parts of the app
 * (search, settings, premium, the per-file sheets and their flows). They are looked up by class
 * name, so the home pages build and run while those parts are not in the build yet: a screen that
 * the manifest does not declare does not resolve, a missing sheet closes at once, a missing flow
 * does nothing.
 */
public final class IntentFactory {
    public static final String SEARCH = "com.torvozo.ui.search.SearchActivity";
    public static final String SETTINGS = "com.torvozo.ui.setting.SettingActivity";
    public static final String PREMIUM = "com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity";

    private IntentFactory() {
    }

    /** The document search screen. */
    public static Intent searchIntent(Context context) {
        return screenIntent(context, SEARCH);
    }

    /** The settings screen. */
    public static Intent settingsIntent(Context context) {
        return screenIntent(context, SETTINGS);
    }

    /** The premium (remove ads) screen. */
    public static Intent premiumIntent(Context context) {
        return screenIntent(context, PREMIUM);
    }

    /** An explicit intent of the screen named className in this app. */
    public static Intent screenIntent(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /**
     * A new instance of the dialog or sheet named className, or, while that class is not in the
     * app, a dialog that closes as soon as it is shown.
     */
    public static DialogFragment dialog(String className) {
        try {
            return (DialogFragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return new Unavailable();
        }
    }

    /**
     * The one-argument result callback named className built from args (the constructor with as
     * many parameters, Object-typed except int ones), or, while that class is not in the app, a
     * callback that does nothing.
     */
    public static Function1 callback(String className, Object... args) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    return (Function1) constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            // falls through to the inert callback
        }
        return result -> Unit.INSTANCE;
    }

    /** Stands for a sheet whose class is not in the app: it dismisses itself when created. */
    public static final class Unavailable extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dismissAllowingStateLoss();
            return dialog;
        }
    }
}
