/*
 * Parcelable record of open and close timestamps and counters, with zero or empty defaults.
 */
package com.torvozo.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class User(
    var lastTimeOpen: String = "",
    var timeCloseDefaultList: Long = 0L,
    var timeCloseOver : Long= 0L,
    var countCloseDefault: Int = 0,
    var firstOpenTime: Long = 0L
) : Parcelable
