/*
 * Gson model holding two gap values read from the keys named in the annotations. The no-argument
 * constructor routes through the mask constructor to set defaults of 2 and 4.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AdPlanGap {

    @SerializedName("gap_pl1_and_pl2")
    private final long gap_pl1_and_pl2;

    @SerializedName("gap_pl2_and_pl3")
    private final long gap_pl2_and_pl3;

    public AdPlanGap() {
        this(0L, 0L, 3, null);
    }

    public AdPlanGap(long gap_pl1_and_pl2, long gap_pl2_and_pl3) {
        this.gap_pl1_and_pl2 = gap_pl1_and_pl2;
        this.gap_pl2_and_pl3 = gap_pl2_and_pl3;
    }

    /**
     * Each set mask bit replaces its argument: bit 1 puts 2 in the first gap, bit 2 puts 4 in the
     * second; mask 3, as passed by the no-argument constructor, replaces both.
     */
    public AdPlanGap(long gap_pl1_and_pl2, long gap_pl2_and_pl3, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 2L : gap_pl1_and_pl2, (mask & 2) != 0 ? 4L : gap_pl2_and_pl3);
    }

    public final long getGap_pl1_and_pl2() {
        return this.gap_pl1_and_pl2;
    }

    public final long getGap_pl2_and_pl3() {
        return this.gap_pl2_and_pl3;
    }
}
