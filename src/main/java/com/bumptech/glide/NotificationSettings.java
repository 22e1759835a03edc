package com.bumptech.glide;

import android.widget.Checkable;

/**
 * The app's own switch helpers under the name its callers use (this is not a Glide class).
 */
public final class NotificationSettings {
    private NotificationSettings() {
    }

    public static void check(Checkable view) {
        view.setChecked(true);
    }

    public static void uncheck(Checkable view) {
        view.setChecked(false);
    }
}
