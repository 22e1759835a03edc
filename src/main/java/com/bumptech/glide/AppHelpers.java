package com.bumptech.glide;

import com.torvozo.ui.snap.SnapResultActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.ImageViewCompat;


import kotlin.jvm.functions.Function1;

/**
 * The app's own view, window and intent helpers, and the reminder settings from remote config
 * (this is not a Glide class).
 */
public final class AppHelpers {
    /** Hour of the reminder alarm; set from remote config "notification_setup_h". */
    public static int reminderHour;
    /** Minute of the reminder alarm; set from remote config "notification_setup_m". */
    public static int reminderMinute;
    /** Reminder content choice; set from remote config "notification_content". */
    public static int reminderContent;
    /** Days until the reminder alarm; set from remote config "notification_time". */
    public static int reminderDays;

    private AppHelpers() {
    }

    /** Hides the view and frees its space (GONE). */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view but keeps its space (INVISIBLE). */
    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Runs action with the clicked view on every click. */
    public static void onClick(View view, Function1 action) {
        view.setOnClickListener(v -> action.invoke(v));
    }

    /**
     * Tints the image with a colour. Callers pass a colour resource id or an already resolved colour;
     * a value that is no colour resource is used as the colour itself.
     */
    public static void tint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(resolveColor(view.getContext(), color)));
    }

    /** Light status bar (dark icons) when light is true, light icons otherwise. */
    public static void lightStatusBar(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /**
     * Colours the status bar with colorRes. Bits of defaults mark arguments the caller left out: bit 1
     * means no colour was given, and the bar becomes transparent.
     */
    public static void statusBarColor(Window window, Context context, int colorRes, int defaults) {
        int color = (defaults & 2) != 0 || colorRes == 0 ? Color.TRANSPARENT : resolveColor(context, colorRes);
        window.setStatusBarColor(color);
    }

    /**
     * Colours a view's background from colour resources. Bits of defaults mark arguments the caller
     * left out (bit 0 the first colour, bit 1 the second); a view with no colour given keeps its own
     * background. With two colours, text gets a left-to-right gradient and other views a gradient
     * background.
     */
    public static void backgroundColors(int colorRes, int secondColorRes, int defaults, View view) {
        int first = (defaults & 1) != 0 ? 0 : colorRes;
        int second = (defaults & 2) != 0 ? 0 : secondColorRes;
        if (view == null || first == 0) {
            return;
        }
        Context context = view.getContext();
        int start = resolveColor(context, first);
        if (second == 0) {
            view.setBackgroundColor(start);
            return;
        }
        int end = resolveColor(context, second);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            text.getPaint().setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), 0f, start, end, Shader.TileMode.CLAMP));
            text.invalidate();
        } else {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
        }
    }

    /** Intent for the saved-file result screen: the file path under "path_save", the header colour under "color_id". */
    public static Intent snapResultIntent(Context context, int colorRes, String path) {
        Intent intent = new Intent(context, SnapResultActivity.class);
        intent.putExtra("path_save", path);
        intent.putExtra("color_id", colorRes);
        return intent;
    }

    private static int resolveColor(Context context, int color) {
        try {
            return ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException notAResource) {
            return color;
        }
    }
}
