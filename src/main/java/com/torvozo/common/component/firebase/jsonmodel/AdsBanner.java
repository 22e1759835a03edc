package com.torvozo.common.component.firebase.jsonmodel;

import org.jetbrains.annotations.NotNull;

import r5.b_2;

/**
 * Banner settings. The no-argument constructor gives an empty id, every flag true and plan 1.
 */
public final class AdsBanner {

    @b_2("id")
    @NotNull
    private final String id;

    @b_2("show_banner")
    private final boolean show_banner;

    @b_2("collapsed")
    private final boolean collapsed;

    @b_2("re_expand")
    private final boolean re_expand;

    @b_2("plan")
    private final int plan;

    public AdsBanner() {
        id = "";
        show_banner = true;
        collapsed = true;
        re_expand = true;
        plan = 1;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final int getPlan() {
        return this.plan;
    }

    public final boolean getShowBanner() {
        return this.show_banner;
    }
}
