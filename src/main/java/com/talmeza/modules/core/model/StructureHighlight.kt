/*
 * Holds one highlight entry parsed from JSON through Gson key mappings and passed between
 * components as a Parcelable.
 */
package com.talmeza.modules.core.model

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * stt has no Gson annotations, so a Gson that keeps only exposed fields leaves it at 0. As a
 * constructor property it still travels in the Parcel and counts in equals, hashCode and copy.
 */
@Entity
@Parcelize
data class StructureHighlight(
    @Expose @SerializedName("_id") val id: String = "",
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("parent") val parent: String = "",
    @Expose @SerializedName("slug") val slug: String = "",
    @Expose @SerializedName("priority") val priority: Int = 0,
    @Expose @SerializedName("owner_type") val ownerType: String = "",
    @Expose @SerializedName("content_image_type") val contentImageType: String = "",
    @Expose @SerializedName("icon") val icon: String = "",
    @Expose @SerializedName("name_en") val nameEn: String = "",
    @Expose @SerializedName("type") val type: String = "",
    @Expose @SerializedName("description") val description: String = "",

    var stt: Int = 0
) : Parcelable
