/*
 * Describes one highlight item as a single class that serves both as a Room table row and as a
 * Gson JSON model. Each stored field carries a JSON key through @SerializedName, and @Expose marks
 * it for a Gson instance that excludes fields without that annotation. The four trailing @Ignore
 * fields are left out of the Room table. They also lack @Expose, so a Gson built to honour @Expose
 * skips them and they hold only values set in the app. Every constructor parameter has a default,
 * so the class can be created with no arguments.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Highlight(
    @NonNull
    @SerializedName("_id")
    @Expose
    var id: String = "",
    @SerializedName("description")
    @Expose
    var description: String = "",
    @SerializedName("duration")
    @Expose
    var duration: String = "",
    @SerializedName("end_time")
    @Expose
    var endTime: Long = 0L,
    @SerializedName("image_type")
    @Expose
    var imageType: String = "",
    @SerializedName("partner_icon")
    @Expose
    var partnerIcon: String = "",
    @SerializedName("pin_top")
    @Expose
    var pinTop: Boolean = false,
    @SerializedName("priority")
    @Expose
    var priority: Int = 0,
    @SerializedName("refer_structure_id")
    @Expose
    var referStructureId: String = "",
    @SerializedName("refer_structure_type")
    @Expose
    var referStructureType: String = "",
    @SerializedName("referred_object_id")
    @Expose
    var referredObjectId: String = "",
    @SerializedName("ribbon_partner")
    @Expose
    var ribbonPartner: String = "",
    @SerializedName("ribbon_payment")
    @Expose
    var ribbonPayment: String = "",
    @SerializedName("ribbon_age")
    @Expose
    var ribbonAge: String = "",
    @SerializedName("small_image")
    @Expose
    var smallImage: String = "",
    @SerializedName("standing_image")
    @Expose
    var standingImage: String = "",
    @SerializedName("start_time")
    @Expose
    var startTime: Long = 0L,
    @SerializedName("structure_id")
    @Expose
    var structureId: String = "",
    @SerializedName("structure_name")
    @Expose
    var structureName: String = "",
    @SerializedName("title")
    @Expose
    var title: String = "",
    @SerializedName("title_origin")
    @Expose
    var titleOrigin: String = "",
    @SerializedName("title_vie")
    @Expose
    var titleVie: String = "",
    @SerializedName("tvchannel_id")
    @Expose
    var tvchannelId: List<String>? = emptyList(),
    @SerializedName("tvchannel_name")
    @Expose
    var tvchannelName: List<String> = emptyList(),
    @SerializedName("type")
    @Expose
    var type: String = "",
    @SerializedName("updating_status")
    @Expose
    var updatingStatus: Int = 0,
    @SerializedName("wide_image")
    @Expose
    var wideImage: String? = "",
    @Ignore
    var stateCurrentTime: Int = 0,
    @Ignore
    var currentTime: String? = "",
    @Ignore
    var secondPlayed: String? = "",
    @Ignore
    var episodeDuration: String? = ""
)
