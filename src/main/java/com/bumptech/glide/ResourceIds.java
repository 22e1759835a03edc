package com.bumptech.glide;

import android.content.Context;

import com.App;

/**
 * The app's own "resource id by name" helpers (this is not a Glide class): each looks a resource of
 * one type up by its name in the app's package, and gives 0 when there is none.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    private static int id(String name, String type) {
        Context context = App.Companion.getInstance();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Colour resource id. */
    public static int color(String name) {
        return id(name, "color");
    }

    /** Dimension resource id. */
    public static int dimen(String name) {
        return id(name, "dimen");
    }

    /** Drawable resource id. */
    public static int drawable(String name) {
        return id(name, "drawable");
    }

    /** View id. */
    public static int id(String name) {
        return id(name, "id");
    }

    /** Integer resource id. */
    public static int integer(String name) {
        return id(name, "integer");
    }

    /** Layout resource id. */
    public static int layout(String name) {
        return id(name, "layout");
    }

    /** String resource id. */
    public static int string(String name) {
        return id(name, "string");
    }

    /** Style resource id. */
    public static int style(String name) {
        return id(name, "style");
    }
}
