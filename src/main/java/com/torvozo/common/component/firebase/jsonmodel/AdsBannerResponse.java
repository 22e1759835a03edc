/*
 * Gson wrapper for the banner list under the "ads_show_banner" key. Equality, hashing and the
 * string form depend on that list alone.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AdsBannerResponse {

    @SerializedName("ads_show_banner")
    @NotNull
    private List<AdsBanner> adsList;

    @NotNull
    public final List<AdsBanner> getAdsList() {
        return this.adsList;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsBannerResponse)) {
            return false;
        }
        AdsBannerResponse adsBannerResponse = (AdsBannerResponse) other;
        // Intrinsics.areEqual counts two null lists as equal and otherwise uses List.equals, which
        // compares elements in order.
        if (!Intrinsics.areEqual(this.adsList, adsBannerResponse.adsList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Consistent with equals, since both use only adsList.
        return this.adsList.hashCode();
    }

    @NotNull
    public final String toString() {
        return "AdsBannerResponse(adsList=" + this.adsList + ")";
    }
}
