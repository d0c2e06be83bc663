/*
 * Describes one game parsed from JSON that Room can also store. Gson maps "_id" to id, and "thumb"
 * and "standing_thumb" to the horizontal and standing images.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class GameDetail(
    @Expose
    @SerializedName("_id")
    val id: String = "",
    @Expose
    @SerializedName("thumb")
    val horizontalImage: String = "",
    @Expose
    @SerializedName("standing_thumb")
    val standingImage: String = "",
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("title_origin")
    val titleOrigin: String = "",
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("link")
    val link: String = "",
)
