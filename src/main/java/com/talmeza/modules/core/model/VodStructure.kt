package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A node of the VOD menu: its children are stored with it (as JSON, see Converter) and parent names
 * the node it was fetched under.
 */
@Entity(primaryKeys = ["id", "parent"])
data class VodStructure(
    @Expose
    @SerializedName("_id")
    var id: String = "",
    @Expose
    @SerializedName("active_children")
    var activeChildren: List<VodStructure> = emptyList(),
    @Expose
    @SerializedName("content_image_type")
    var contentImageType: String? = "",
    @Expose
    @SerializedName("name")
    var name: String? = "",
    @Expose
    @SerializedName("parent")
    var parent: String = "",
    @Expose
    @SerializedName("priority")
    var priority: Int? = 0,
    @Expose
    @SerializedName("type")
    var type: String? = "",
    @Expose
    @SerializedName("owner_type")
    var ownerType: String? = ""
)
