/*
 * Parcelable remove action: click id plus titles for the on and off states.
 */
package com.valrato.modules.tv.features.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveItemContext(
    val id: String = "",
    val title: String = "",
    val titleToggleOff: String = ""
) : Parcelable
