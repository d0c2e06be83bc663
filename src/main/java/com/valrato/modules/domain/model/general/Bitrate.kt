/*
 * Parcelable bitrate option; type is its only mutable field, private behind type() and
 * updateType().
 */
package com.valrato.modules.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bitrate(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val requirePayment: Boolean = false,
    val isMulticast: Boolean = false,
    private var type: String = "",

    val streamId: String = "",
    val isDefault: Boolean = false,
    val playerId: String = ""
): Parcelable {

    fun type() = type

    /**
     * Since type is a constructor property, changing it also changes equals and hashCode results.
     */
    fun updateType(type: String) {
        this.type = type
    }
}
