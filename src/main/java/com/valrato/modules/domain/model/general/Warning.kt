/*
 * Parcelable warning text paired with a from and to position in seconds, each defaulting to -1.
 */
package com.valrato.modules.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Warning(
    val content: String = "",
    val positionFromInSecond: Long = -1,
    val positionToInSecond: Long = -1
) : Parcelable
