package com.torvozo.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One output folder of the tools (ConvertedD/...) or a plain folder: previewUrl is the drawable
 * shown on its card, iconRes the string of its title (null: name is shown), extensions the file
 * kinds listed in it and count the number of entries found there.
 */
@Keep
@Parcelize
data class FolderFile @JvmOverloads constructor(
    val previewUrl: Int?,
    val iconRes: Int?,
    val type: Type,
    val extensions: ArrayList<String>?,
    val path: String,
    val name: String? = null,
    var count: Int = 0
) : Parcelable {
    enum class Type { SCAN, PDF, WORD, EXCEL, POWERPOINT, TXT, IMAGE, ZIP, FILE }
}
