/*
 * Notification record that Gson fills from JSON and Room treats as an entity; every constructor
 * property except id may be null.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Notification(
    @NonNull @Expose @SerializedName("id")
    val id: String = "",
    @Expose @SerializedName("body")
    val body: String? = "",
    @Expose @SerializedName("title")
    val title: String? = "",
    @Expose @SerializedName("status")
    val status: String? = "",
    @Expose @SerializedName("inbox_type")
    val inboxType: String? = "",
    @Expose @SerializedName("created_at")
    val createdAt: String? = "",
    @Expose @SerializedName("type")
    val type: String? = "",
    @Expose @SerializedName("inbox_id")
    val inboxId: String? = "",
    @Expose @SerializedName("url")
    val url: String? = "",
    @Expose @SerializedName("type_id")
    val typeId: String? = ""
) {
    /**
     * These four vars sit in the class body, so equals, hashCode, toString and copy ignore them,
     * and copy() gives them their initial values again.
     */
    var label: String = ""
    var timestamp: Long = 0
    var caption: String = ""
    var read: Boolean = false
}
