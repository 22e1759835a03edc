package app.language;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

import java.util.Locale;

import app.core.AppContext;
import app.handlefile.MultiTypeAdapter;
import app.inject.ActionHandler;
import app.ui2.BaseActivity2;

/**
 * Clicks of the language screen. On a list row (adapter, position): the radio button (kind 0) and
 * the row (kind 1) both select that language. On the screen (activity): kind 0 is the back
 * button, kind 1 confirms the choice.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final LanguageActivity activity;
    public final int position;
    public final int kind;

    public LanguageClickListener(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.activity = null;
        this.position = position;
        this.kind = kind;
    }

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.adapter = null;
        this.activity = activity;
        this.position = -1;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            return;
        }
        if (kind == 0) {
            activity.finish();
            return;
        }
        confirm();
    }

    /**
     * Stores the chosen language under "language_setting" (read again by App.onCreate on every
     * start) and makes it the app's locale, which BaseActivity2.attachBaseContext applies to every
     * screen created from now on. A first run (is_start_app) goes on to the walkthrough, passing
     * on a document handed in; from the settings the app restarts on the main screen
     * (ActionHandler 10), so the screens already open are recreated in the new language.
     */
    public final void confirm() {
        Locale locale = activity.adapter.getSelectedLocale();
        activity.getSharedPref().preferences.edit().putString("language_setting", locale.getLanguage()).apply();
        AppContext.getInstance().locale = locale;
        if (activity.startFromApp) {
            Uri data = activity.getIntent().getData();
            Intent intent = new Intent(activity, WalkThoughtActivity.class);
            intent.setData(data);
            if (data != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
            activity.finish();
        } else {
            BaseActivity2.showInterstitial(activity, new ActionHandler(activity, 10));
        }
    }
}
