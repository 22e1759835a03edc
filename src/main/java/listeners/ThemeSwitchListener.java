/*
 * Reacts to the dark-mode switch on the settings screen. The checked state selects night mode yes
 * or no for the whole app at once. The same boolean is then written to the preferences, so the
 * choice is still there after a restart.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.torvozo.ui.setting.SettingActivity;

import app.storage.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHelper;

/**
 * The dark-mode switch of the settings screen: applies the night mode and stores it under
 * "is_dark_them", the key AppPreferences reads.
 */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SettingActivity activity;

    public ThemeSwitchListener(SettingActivity settingActivity, int i) {
        this.type = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingActivity settingActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // setDefaultNightMode applies to every AppCompat activity and recreates the started ones,
        // so the change is visible before the preference is saved.
        AppCompatDelegate.setDefaultNightMode(z ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        AppPreferences appPreferences = settingActivity.sharedPref;
        // sharedPref is late-initialized; if the switch fires before it is filled, this throws
        // after the mode has already been applied but before it is stored.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        PrefsHelper.putBoolean(appPreferences.preferences, "is_dark_them", z);
    }
}
