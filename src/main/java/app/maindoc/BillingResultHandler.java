package app.maindoc;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.billing2.PurchaseListener;
import app.storage.AppPreferences;

import com.App;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The kind fixes how the context is cast: 0 main screen, 1 premium screen, 2 settings, other the
 * App. A mismatched context throws ClassCastException.
 */
public final class BillingResultHandler implements PurchaseListener {

    public final int kind;
    public final ContextWrapper context;

    public BillingResultHandler(ContextWrapper contextWrapper, int kind) {
        this.kind = kind;
        this.context = contextWrapper;
    }

    /**
     * Kind 0 also makes the user VIP (the main screen's listener is always there when a purchase
     * is made); every screen shows the thank-you dialog, and settings updates its VIP switch.
     */
    @Override
    public final void onPurchaseCompleted() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // The screens' listeners, each in its own class (see listenerFor).
                listenerFor(this.kind, this.context).onPurchaseCompleted();
                return;
            default:
                return;
        }
    }

    /** Each screen tells the user that the product is owned already. */
    @Override
    public final void onAlreadyOwned() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // The screens' listeners, each in its own class (see listenerFor).
                listenerFor(this.kind, this.context).onAlreadyOwned();
                return;
            default:
                return;
        }
    }

    private final void onSubscriptionStart() {
    }

    private final void onSubscriptionEnd() {
    }

    private final void onSubscriptionError() {
    }

    @Override
    public final void launchPurchaseScreen() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // The screens' listeners, each in its own class (see listenerFor).
                listenerFor(this.kind, this.context).launchPurchaseScreen();
                return;
            default:
                return;
        }
    }

    /**
     * Kinds 0 and default only null-check the list.
     */
    @Override
    public final void onProductDetails(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // The screens' listeners, each in its own class (see listenerFor).
                listenerFor(this.kind, this.context).onProductDetails(arrayList);
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                return;
        }
    }

    @Override
    public final void onPurchases(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // The screens' listeners, each in its own class (see listenerFor).
                listenerFor(this.kind, this.context).onPurchases(arrayList);
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                AppPreferences sharedPref = ((App) this.context).getSharedPref();
                // Despite its name, this is true when at least one purchase exists.
                boolean isEmpty = arrayList.isEmpty() ^ true;
                SharedPreferences.Editor editor = sharedPref.preferences.edit();
                editor.putBoolean("vip", isEmpty);
                // apply() writes asynchronously, so an immediate read from the same preferences
                // object sees the new value but the disk write may not be finished.
                editor.apply();
                return;
        }
    }

    /** The listener class of each screen kind, looked up by name so each screen builds alone. */
    private static final String[] LISTENERS = {"MainDocBillingListener", "PremiumBillingListener", "SettingBillingListener"};

    public static PurchaseListener listenerFor(int kind, ContextWrapper context) {
        try {
            return (PurchaseListener) Class.forName("app.maindoc." + LISTENERS[kind])
                    .getConstructor(ContextWrapper.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No store listener for kind " + kind, e);
        }
    }
}
