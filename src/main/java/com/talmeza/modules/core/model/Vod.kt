package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One video of a structure's page. structureId and page are set by the repository when a page is
 * stored, so the same video may stand in several structures.
 */
@Entity(primaryKeys = ["id", "structureId"])
data class Vod(
    @Expose
    @SerializedName("_id")
    var id: String = "",
    @Expose
    @SerializedName("content_image_type")
    var contentImageType: String? = "",
    @Expose
    @SerializedName("pin_top")
    var pinTop: Boolean? = false,
    @Expose
    @SerializedName("ribbon_partner")
    var ribbonPartner: String = "",
    @Expose
    @SerializedName("ribbon_payment")
    var ribbonPayment: String = "",
    @Expose
    @SerializedName("ribbon_age")
    var ribbonAge: String = "",
    @Expose
    @SerializedName("standing_thumb")
    var standingThumb: String? = "",
    @Expose
    @SerializedName("structure_id")
    var structureId: String = "",
    @Expose
    @SerializedName("structure_name")
    var structureName: String? = "",
    @Expose
    @SerializedName("thumb")
    var thumb: String? = "",
    @Expose
    @SerializedName("title_origin")
    var titleOrigin: String? = "",
    @Expose
    @SerializedName("title_vie")
    var titleVie: String? = "",
    var page: Int = 0
) {
    /** Position the server gives the video in its page; the repository stores a page in this order. */
    @Ignore
    @Expose
    @SerializedName("sort_order")
    var sortOrder: Int = 0
}
