/*
 * Models a history entry as JSON sends it, with every value kept as a String, even the episode
 * index and played seconds. Room can store it, and toHighlight copies part of it into a Highlight.
 * A source-only annotation in the companion object marks the types used when playing a video from
 * history.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * episodeIndex and second default to the text "-1", not a number. syncToServer and userId have no
 * Expose, so a Gson setup that drops non-exposed fields skips them.
 */
@Entity
data class HistoryVodAll(
        @Expose
        @SerializedName("vid")
        var vodId: String = "",
        @Expose
        @SerializedName("epidx")
        var episodeIndex: String = "-1",
        @Expose
        @SerializedName("ep_label")
        var episodeLabel: String = "",
        @Expose
        @SerializedName("ep_duration")
        var episodeDuration: String = "",
        @Expose
        @SerializedName("second")
        var second: String = "-1",
        @Expose
        @SerializedName("title_vie")
        var titleVietNam: String = "",
        @Expose
        @SerializedName("title_origin")
        var titleOrigin: String = "",
        @Expose
        @SerializedName("slug_title")
        var slugTitle: String = "",
        @Expose
        @SerializedName("source_provider")
        var sourceProvider: String = "",
        @Expose
        @SerializedName("standing_img")
        var standingImg: String = "",
        @Expose
        @SerializedName("small_img")
        var smallImg: String = "",
        @Expose
        @SerializedName("ep_img")
        var epImg: String = "",
        @Expose
        @SerializedName("ep_standing_img")
        var epStanding_img: String = "",
        @Expose
        @SerializedName("ribbon_partner")
        var ribbonPartner: String = "",
        @Expose
        @SerializedName("ribbon_payment")
        var ribbonPayment: String = "",
        @Expose
        @SerializedName("ribbon_age")
        var ribbonAge: String = "",
        var syncToServer: Boolean = false,
        var userId: String = ""
) {
    // Builds a new Highlight on each call. description is always empty and type is always
    // "thu-vien", so neither comes from this entry.
    fun toHighlight(): Highlight {
        return Highlight().apply {
            id = vodId
            titleVie = titleVietNam
            // Inside apply, bare names resolve to Highlight's own properties. The
            // this@HistoryVodAll label is needed to read this entry's value where both classes
            // share a property name.
            titleOrigin = this@HistoryVodAll.titleOrigin
            description = ""
            // Only smallImg and standingImg are copied. epImg, epStanding_img, episodeIndex,
            // episodeLabel, slugTitle and sourceProvider are left out.
            smallImage = smallImg
            standingImage = standingImg
            // second passes across unchanged as a String, so Highlight gets "-1" if the default
            // was never replaced.
            secondPlayed = second
            episodeDuration = this@HistoryVodAll.episodeDuration
            ribbonPartner = this@HistoryVodAll.ribbonPartner
            ribbonAge = this@HistoryVodAll.ribbonAge
            ribbonPayment = this@HistoryVodAll.ribbonPayment
            type = "thu-vien"
        }
    }

    // With SOURCE retention the annotation is dropped at compile time, so it cannot be seen
    // through reflection at runtime.
    companion object {
        /**
         * Định nghĩa các type sử dụng khi play VOD từ lịch sử
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class VodPlayFromHistoryType
    }
}
