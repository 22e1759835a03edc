/*
 * Holds two flags read from JSON through Gson's SerializedName keys, one for each native ad slot;
 * both fields are final, so an instance never changes after it is built.
 */
package com.torvozo.data.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AdsNativeVisible {
    @SerializedName(value = "showNativeLan")
    private final boolean showNativeLan;
    @SerializedName(value = "showNativeH")
    private final boolean showNativeH;

    public AdsNativeVisible(boolean showNativeLan, boolean showNativeH) {
        this.showNativeLan = showNativeLan;
        this.showNativeH = showNativeH;
    }

    /**
     * Passing mask 3 sets bits 1 and 2, so both false arguments are discarded and both flags end
     * up true, not false.
     */
    public AdsNativeVisible() {
        this(false, false, 3, null);
    }

    // Arguments whose bit is set in mask default to true
    public AdsNativeVisible(boolean showNativeLan, boolean showNativeH, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showNativeLan, (mask & 2) != 0 ? true : showNativeH);
    }

    public final boolean getShowNativeH() {
        return this.showNativeH;
    }

    public final boolean getShowNativeLan() {
        return this.showNativeLan;
    }
}
