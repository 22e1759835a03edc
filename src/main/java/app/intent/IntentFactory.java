package app.intent;

import android.content.Context;
import android.content.Intent;

import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.search.SearchActivity;
import com.torvozo.ui.setting.SettingActivity;

/**
 * Intents of the screens that the home pages and tool screens open from several places (search,
 * settings, premium).
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** The document search screen. */
    public static Intent searchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /** The settings screen. */
    public static Intent settingsIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /** The premium (remove ads) screen. */
    public static Intent premiumIntent(Context context) {
        return new Intent(context, PremiumActivity.class);
    }
}
