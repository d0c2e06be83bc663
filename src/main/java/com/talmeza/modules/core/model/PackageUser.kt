/*
 * User plan record mapped from JSON keys such as plan_id, dateleft and expired_date and marked as
 * a Room entity; id holds the plan_id value.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class PackageUser(
    @NonNull @Expose @SerializedName("plan_id")
    val id: String = "",
    @Expose @SerializedName("plan_type")
    val type: String = "",
    @Expose @SerializedName("dateleft")
    val dateLeft: Int = 0,
    @Expose @SerializedName("expired_date")
    val expired: String = "",
    @Expose @SerializedName("name")
    val name: String = "",
    @Expose @SerializedName("msg")
    val message: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore note.
     */
    var note: String = ""
}
