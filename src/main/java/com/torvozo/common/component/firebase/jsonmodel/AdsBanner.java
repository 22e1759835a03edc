/*
 * Gson model for one banner configuration entry. The no-argument constructor sets an empty id, all
 * three flags true and plan 1, so an entry without those keys keeps these values. Only id, plan
 * and show_banner have getters.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class AdsBanner {

    @SerializedName("id")
    @NotNull
    private final String id;

    @SerializedName("show_banner")
    private final boolean show_banner;

    @SerializedName("collapsed")
    private final boolean collapsed;

    @SerializedName("re_expand")
    private final boolean re_expand;

    @SerializedName("plan")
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
