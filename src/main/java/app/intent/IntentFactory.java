package app.intent;

import android.content.Context;
import android.content.Intent;

import app.docs2.DocTypes;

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

    /** The document search screen, over the documents of every type (screen id of DocTypes.ALL). */
    public static Intent searchIntent(Context context) {
        return new Intent(context, SearchActivity.class).putExtra("bundle_id_screen", DocTypes.ALL.getId());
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
