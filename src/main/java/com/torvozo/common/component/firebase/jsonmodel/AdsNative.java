/*
 * Gson model for one native-ad configuration entry: an id, a show flag for each of three
 * placements and a fix_position flag. The no-argument constructor passes every argument through
 * the mask constructor, so absent keys default to an empty id and all four flags true.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AdsNative {

    @SerializedName("id")
    @NotNull
    private final String id;

    @SerializedName("show_native_pl1")
    private final boolean showNativePl1;

    @SerializedName("show_native_pl2")
    private final boolean showNativePl2;

    @SerializedName("show_native_pl3")
    private final boolean showNativePl3;

    @SerializedName("fix_position")
    private final boolean fixPosition;

    public AdsNative() {
        // Mask 31 is binary 11111 and sets all five bits, so the false arguments here are all
        // replaced and every flag ends up true.
        this(null, false, false, false, false, 31, null);
    }

    public final boolean getFixPosition() {
        return this.fixPosition;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final boolean getShowNativePl1() {
        return this.showNativePl1;
    }

    public final boolean getShowNativePl2() {
        return this.showNativePl2;
    }

    public final boolean getShowNativePl3() {
        return this.showNativePl3;
    }

    /**
     * Assigns each argument as given, with no defaults applied.
     */
    public AdsNative(@NotNull String id, boolean showNativePl1, boolean showNativePl2, boolean showNativePl3, boolean fixPosition) {
        this.id = id;
        this.showNativePl1 = showNativePl1;
        this.showNativePl2 = showNativePl2;
        this.showNativePl3 = showNativePl3;
        this.fixPosition = fixPosition;
    }

    /**
     * Bit 1 replaces id with an empty string and bits 2, 4, 8 and 16 force the three placement
     * flags and fixPosition to true. Mask 2 forces only showNativePl1 and keeps the other
     * arguments.
     */
    public AdsNative(String id, boolean showNativePl1, boolean showNativePl2, boolean showNativePl3, boolean fixPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? true : showNativePl1, (mask & 4) != 0 ? true : showNativePl2, (mask & 8) != 0 ? true : showNativePl3, (mask & 16) != 0 ? true : fixPosition);
    }
}
