/*
 * Carries one rating entry's average, count, background and icon as strings, parcelable for
 * passing between Android components.
 */
package com.valrato.modules.domain.model.movie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VodRating(
    val avgRate: String = "",
    val count: String = "",
    val background: String = "",
    val icon: String = ""
) : Parcelable
