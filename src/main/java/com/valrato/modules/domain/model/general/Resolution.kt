/*
 * Parcelable pair of maximum height and width, both defaulting to 0.
 */
package com.valrato.modules.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Resolution(
    val maxHeight: Int = 0,
    val maxWidth: Int = 0
) : Parcelable
