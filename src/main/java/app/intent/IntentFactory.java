package app.intent;

import android.content.Context;
import android.content.Intent;

import com.torvozo.ui.search.SearchActivity;

/**
 * Intents of the screens that the home pages open.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The document search screen. */
    public static Intent searchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }
}
