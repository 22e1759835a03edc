/*
 * Switch listener for OptionFileDialog: type 0 serves the night-mode switch and any other type
 * serves the keep-screen switch. Both write into the dialog's option object. Each throws
 * UninitializedPropertyAccessException when a dialog field it reads is still unset.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.torvozo.data.model.ViewFileOptions;

import app.storage.AppPreferences;
import prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;

public final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch; any value other than 0 is treated as keep-screen.
     */
    public final int type;
    public final OptionFileDialog owner;

    public OptionCheckListener(OptionFileDialog optionFileDialog, int i) {
        this.type = i;
        this.owner = optionFileDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                OptionFileDialog this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    // Mode 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO; the change applies across
                    // the app, not only to this dialog.
                    AppCompatDelegate.setDefaultNightMode(2);
                } else {
                    AppCompatDelegate.setDefaultNightMode(1);
                }
                // Night mode is already applied at this point. An unset sharedPref therefore
                // throws after the theme has changed but before anything is saved or the option is
                // updated.
                AppPreferences appPreferences = this$0.sharedPref;
                if (appPreferences != null) {
                    PrefsHelper.putBoolean(appPreferences.preferences, "is_dark_them", z);
                    ViewFileOptions viewFileOptions2 = this$0.option;
                    if (viewFileOptions2 != null) {
                        viewFileOptions2.setNightMode(z);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("option");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            default:
                OptionFileDialog this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ViewFileOptions viewFileOptions4 = this$02.option;
                if (viewFileOptions4 != null) {
                    viewFileOptions4.setKeepScreen(z);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("option");
                    throw null;
                }
        }
    }
}
