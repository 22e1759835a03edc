/*
 * Gson model for one gap configuration entry keyed by id, with a gap for each of three placements
 * plus a general gap. The gaps are boxed Longs left null by the constructor, so a key missing from
 * the JSON reads as null rather than 0.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AdsGap {

    @SerializedName("id")
    @NotNull
    private final String id;

    /**
     * Null means the key was absent or null in the JSON, which callers can tell apart from an
     * explicit 0.
     */
    @SerializedName("gap_pl1")
    @Nullable
    private final Long gap_pl1;

    @SerializedName("gap_pl2")
    @Nullable
    private final Long gap_pl2;

    @SerializedName("gap_pl3")
    @Nullable
    private final Long gap_pl3;

    @SerializedName("gap")
    @Nullable
    private final Long gap;

    public AdsGap() {
        id = "";
        gap_pl1 = null;
        gap_pl2 = null;
        gap_pl3 = null;
        gap = null;
    }

    @Nullable
    public final Long getGap() {
        return this.gap;
    }

    @Nullable
    public final Long getGapPl1() {
        return this.gap_pl1;
    }

    @Nullable
    public final Long getGapPl2() {
        return this.gap_pl2;
    }

    @Nullable
    public final Long getGapPl3() {
        return this.gap_pl3;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
