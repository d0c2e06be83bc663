/*
 * Holds one landing page entry; every field is non-null and defaults to zero or an empty string,
 * and @Parcelize makes it Parcelable.
 */
package com.valrato.modules.domain.model.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingPage(
    val index: Int = 0,
    val portrait: String = "",
    val landscape: String = "",
    val countdown: Int = 0,
    val objectId: String = "",
    val text: String = "",
    val adsUrl: String = "",
    val type: String = ""
) : Parcelable
