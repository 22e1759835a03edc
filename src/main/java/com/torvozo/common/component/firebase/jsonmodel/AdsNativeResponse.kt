package com.torvozo.common.component.firebase.jsonmodel

import androidx.annotation.Keep
import r5.b_2

@Keep
data class AdsNativeResponse(
    @b_2("ads_show_native") val adsList: List<AdsNative>
)
