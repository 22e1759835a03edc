package com.bumptech.glide;

import android.content.Context;

import com.App;

/**
 * Holds the app's own "resource id by name" helpers under the name the document screens use (this is
 * not a Glide class): each looks a resource of one type up by its name in the app's package, and
 * gives 0 when there is none.
 */
public final class e_2 {
    private e_2() {
    }

    private static int id(String name, String type) {
        Context context = App.Companion.getInstance();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Colour resource id. */
    public static int m(String name) {
        return id(name, "color");
    }

    /** Dimension resource id. */
    public static int n(String name) {
        return id(name, "dimen");
    }

    /** Drawable resource id. */
    public static int o(String name) {
        return id(name, "drawable");
    }

    /** View id. */
    public static int p(String name) {
        return id(name, "id");
    }

    /** Integer resource id. */
    public static int q(String name) {
        return id(name, "integer");
    }

    /** Layout resource id. */
    public static int r(String name) {
        return id(name, "layout");
    }

    /** String resource id. */
    public static int s(String name) {
        return id(name, "string");
    }

    /** Style resource id. */
    public static int t(String name) {
        return id(name, "style");
    }
}
