package premium;

import android.content.Context;
import android.content.Intent;

import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

/**
 * Builds the intent of the premium (remove ads) screen.
 */
public final class PremiumNavigator {
    private PremiumNavigator() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, PremiumActivity.class);
    }
}
