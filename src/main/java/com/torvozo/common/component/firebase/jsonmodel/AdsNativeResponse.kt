/*
 * Gson model mapping the "ads_show_native" JSON array to AdsNative entries.
 */
package com.torvozo.common.component.firebase.jsonmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsNativeResponse(
    @SerializedName("ads_show_native") val adsList: List<AdsNative>
)
