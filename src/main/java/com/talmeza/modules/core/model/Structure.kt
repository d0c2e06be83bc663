/*
 * Holds one structure record mapped from JSON keys through Gson annotations and passed between
 * Android components as a Parcelable generated by Parcelize.
 */
package com.talmeza.modules.core.model

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so keys missing from the JSON keep these defaults. The image
 * property reads either an image or an icon key. type is the only mutable property, so changing it
 * changes equals and hashCode.
 */
@Entity
@Parcelize
data class Structure(
    @Expose @SerializedName("_id") val id: String = "",
    @Expose @SerializedName("app_id") val appId: String = "",
    @Expose @SerializedName("highlights") val highlights: ArrayList<String> = arrayListOf(),
    @Expose @SerializedName(value = "image", alternate = ["icon"]) val image: String = "",
    @Expose @SerializedName("layout_type") val layoutType: Int = 0,
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("refer_structure_id") val referStructureId: String = "",
    @Expose @SerializedName("type") var type: String = "",
    @Expose @SerializedName("refer_structure_itype") val referStructureType: String = "",
    @Expose @SerializedName("owner_type") val ownerType: String = "",
    @Expose @SerializedName("slug") val slug: String = ""
) : Parcelable
