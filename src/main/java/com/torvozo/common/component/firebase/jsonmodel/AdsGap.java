package com.torvozo.common.component.firebase.jsonmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r5.b_2;

/**
 * Every gap value is a nullable Long. Null means no value was given, so check before unboxing.
 */
public final class AdsGap {

    @b_2("id")
    @NotNull
    private final String id;

    @b_2("gap_pl1")
    @Nullable
    private final Long gap_pl1;

    @b_2("gap_pl2")
    @Nullable
    private final Long gap_pl2;

    @b_2("gap_pl3")
    @Nullable
    private final Long gap_pl3;

    @b_2("gap")
    @Nullable
    private final Long gap;

    /**
     * With no arguments the id is empty and all gaps are null.
     */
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
