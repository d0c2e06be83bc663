/*
 * Reports an error event. fillData copies up to fifteen descriptive fields into the shared
 * BaseCommonData map under short keys, send builds a URL from that map against its own error host
 * and fires it, and clearData blanks the same fifteen keys. The map is the only channel between
 * the methods, so a value left in it by an earlier event is sent unless fillValues or this event
 * replaces it or clearData has blanked it. Within this package, the name Error refers to this
 * class rather than kotlin.Error.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

/**
 * Every field defaults to empty, and an empty field is never written, so only the details passed
 * in reach the map.
 */
data class Error(
        private val action: String = "",
        private val category: String = "",
        private val label: String = "",
        private val property: String = "",
        private val screenId: String = "",
        private val contentType: String = "",
        private val contentName: String = "",
        private val playEpisode: String = "",
        private val playStartTime: String = "",
        private val subTitle: String = "",
        private val audio: String = "",
        private val profile: String = "",
        private val broadcastType: String = "",
        private val drmType: String = "",
        private val playerName: String = "") : GeneralBehavior {

    /**
     * fillValues runs first, so these fields win on shared keys. Each field has its own key, so
     * the order of the writes does not matter. For example, playerName "main" sets "pn"="main",
     * while an empty profile leaves "prf" untouched.
     */
    @Synchronized
    fun fillData(data: BaseCommonData?) {
        if (data != null) {
            data.fillValues()
            if (action.length > 0) {
                data.values["eac"] = action
            }
            if (category.length > 0) {
                data.values["eca"] = category
            }
            if (label.length > 0) {
                data.values["ela"] = label
            }
            if (property.length > 0) {
                data.values["epr"] = property
            }
            if (screenId.length > 0) {
                data.values["scid"] = screenId
            }
            if (contentName.length > 0) {
                data.values["ctn"] = contentName
            }
            if (contentType.length > 0) {
                data.values["cttp"] = contentType
            }
            if (playEpisode.length > 0) {
                data.values["ctes"] = playEpisode
            }
            if (playStartTime.length > 0) {
                data.values["pl_st"] = playStartTime
            }
            if (subTitle.length > 0) {
                data.values["sbt"] = subTitle
            }
            if (audio.length > 0) {
                data.values["aud"] = audio
            }
            if (profile.length > 0) {
                data.values["prf"] = profile
            }
            if (broadcastType.length > 0) {
                data.values["brt"] = broadcastType
            }
            if (drmType.length > 0) {
                data.values["drt"] = drmType
            }
            if (playerName.length > 0) {
                data.values["pn"] = playerName
            }
        }
    }

    @Synchronized
    fun clearData(data: BaseCommonData?) {
        if (data != null) {
            data.values["eac"] = ""
            data.values["eca"] = ""
            data.values["ela"] = ""
            data.values["epr"] = ""
            data.values["scid"] = ""
            data.values["ctn"] = ""
            data.values["cttp"] = ""
            data.values["ctes"] = ""
            data.values["pl_st"] = ""
            data.values["sbt"] = ""
            data.values["aud"] = ""
            data.values["prf"] = ""
            data.values["brt"] = ""
            data.values["drt"] = ""
            data.values["pn"] = ""
        }
    }

    /**
     * Uses a different host from the click events but the same URL builder and proxy.
     */
    override fun send(data: BaseCommonData?) {
        if (data != null) {
            Log.d("LOG_TRACKING: ", "=====================TRACKING ERROR======================")
            val url = ConvertUtil.buildTrackingUrl("https://qe.tracking.example/", data.values)
            ServerProxy().execute(url)
        }
    }

}
