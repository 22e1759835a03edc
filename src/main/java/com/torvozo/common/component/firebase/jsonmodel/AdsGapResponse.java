/*
 * Gson wrapper for the gap list under the "ads_gap" key. Like the banner wrapper, it bases
 * equality, hashing and its string form only on that list.
 */
package com.torvozo.common.component.firebase.jsonmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AdsGapResponse {

    @SerializedName("ads_gap")
    @NotNull
    private List<AdsGap> adsList;

    @NotNull
    public final List<AdsGap> getAdsList() {
        return this.adsList;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsGapResponse)) {
            return false;
        }
        AdsGapResponse adsGapResponse = (AdsGapResponse) other;
        if (!Intrinsics.areEqual(this.adsList, adsGapResponse.adsList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.adsList.hashCode();
    }

    @NotNull
    public final String toString() {
        return "AdsGapResponse(adsList=" + this.adsList + ")";
    }
}
