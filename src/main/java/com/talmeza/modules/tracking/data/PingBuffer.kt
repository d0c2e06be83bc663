/*
 * Copies a playback ping's fields into a BaseCommonData's values and sends them to its own
 * endpoint, following the same pattern as PageView. addToParams writes only non-empty fields, send
 * builds the URL from values, and clearParams blanks the thirteen keys afterwards. PageView also
 * writes eac, eca and ela. If both classes are given the same data, one event's entries can appear
 * in the other's URL until they are cleared.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

/**
 * Every field defaults to empty, and addToParams skips each empty field.
 */
data class PingBuffer(
    private var action: String = "",
    private var category: String = "",
    private var interuptType: String = "",
    private var label: String = "",
    private var `value`: String = "",
    private var playStartTime: String = "",
    private var duration: String = "",
    private var subTitle: String = "",
    private var audio: String = "",
    private var profile: String = "",
    private var broadcastType: String = "",
    private var drmType: String = "",
    private var playerName: String = ""
) : GeneralBehavior {

    // add to parameters
    @Synchronized
    fun addToParams(data: BaseCommonData?) {

        data?.run {
            // As in PageView, fillValues is called on data before any field is written.
            // @Synchronized locks this PingBuffer, not data.
            fillValues()

            if (action.isNotEmpty()) {
                values["eac"] = action
            }

            if (category.isNotEmpty()) {
                values["eca"] = category
            }

            // The field is spelled interuptType and is stored under the key it.
            if (interuptType.isNotEmpty()) {
                values["it"] = interuptType
            }

            if (label.isNotEmpty()) {
                values["ela"] = label
            }

            // If value is "" and an earlier ping wrote ev, the old ev is kept. Calling clearParams
            // between pings prevents this.
            if (value.isNotEmpty()) {
                values["ev"] = value
            }

            // Start time and duration are stored as the strings given. No formatting or unit
            // conversion happens here.
            if (playStartTime.isNotEmpty()) {
                values["pl_st"] = playStartTime
            }

            if (duration.isNotEmpty()) {
                values["dur"] = duration
            }

            if (subTitle.isNotEmpty()) {
                values["sbt"] = subTitle
            }

            if (audio.isNotEmpty()) {
                values["aud"] = audio
            }

            if (profile.isNotEmpty()) {
                values["prf"] = profile
            }

            if (broadcastType.isNotEmpty()) {
                values["brt"] = broadcastType
            }

            if (drmType.isNotEmpty()) {
                values["drt"] = drmType
            }

            if (playerName.isNotEmpty()) {
                values["pn"] = playerName
            }
        }
    }


    // clear to parameters
    @Synchronized
    override fun clearParams(data: BaseCommonData?) {
        data?.run {
            // Blanks exactly the thirteen keys that addToParams can set. It leaves the keys in
            // place with empty strings rather than removing them.
            values["eac"] = ""
            values["eca"] = ""
            values["it"] = ""
            values["ela"] = ""
            values["ev"] = ""
            values["pl_st"] = ""
            values["dur"] = ""
            values["sbt"] = ""
            values["aud"] = ""
            values["prf"] = ""
            values["brt"] = ""
            values["drt"] = ""
            values["pn"] = ""
        }
    }


    override fun send(data: BaseCommonData?) {
        data?.run {
            // Uses the same log tag as PageView, so both kinds of event appear under one tag.
            Log.d("LOG_TRACKING: ", "=====================TRACKING PING-BUFFER================//subtitle, audio, broadcast_type, drm_type")

            // Builds the URL the same way as PageView.send but against the ping endpoint.
            val url = ConvertUtil.buildTrackingUrl("https://qe.tracking.example/", values)

            ServerProxy().execute(url)
        }
    }
}
