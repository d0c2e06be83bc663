/*
 * Describes a tournament with its artwork, description, current season and integer is_stage and
 * is_drm values, read from JSON by SerializedName keys; Parcelize generates the Parcelable code
 * from the constructor properties so instances can travel in a Bundle or Intent.
 */
package com.talmeza.modules.core.model

import android.os.Parcelable

import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Entity
@Parcelize
data class SportTournament(
    @SerializedName("id")
    @Expose
    var id: String = "",
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("league_thums_smarttv")
    @Expose
    var thumb: String = "",
    @SerializedName("league_background_smarttv")
    @Expose
    var background: String = "",
    @SerializedName("league_season")
    @Expose
    var season: Season = Season(),
    @SerializedName("is_stage")
    @Expose
    var isStage: Int = 0,
    @SerializedName("league_description")
    @Expose
    var des:String = "",
    @SerializedName("league_news")
    @Expose
    var structureIdForNews:String? = "",
    @SerializedName("is_drm")
    @Expose
    var isDrm:Int = 0,
    @SerializedName("payment")
    @Expose
    var payment:String? = ""
): Parcelable{
    /**
     * Must be Parcelable itself because season is a constructor property that Parcelize writes
     * into the parcel.
     */
    @Parcelize
    data class Season(
        @SerializedName("id")
        @Expose
        var id: String = "",
        @SerializedName("league_id")
        @Expose
        var seasonId: String = "",
        @SerializedName("name")
        @Expose
        var name: String = ""
    ):Parcelable
}
