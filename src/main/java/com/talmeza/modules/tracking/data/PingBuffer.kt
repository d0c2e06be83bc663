package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

/**
 * Each non-empty field is written under one short query key on the shared BaseCommonData map. An
 * empty string means "not set" and is never written.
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

        // Null data is a no-op. The lock is this PingBuffer instance, not data, so other trackers
        // writing the same data are not held off.
        data?.run {
            // fillValues runs first so the buffering keys below win over anything it put under the
            // same name. An empty field skips its key, which keeps whatever value was already
            // there, including one left from an earlier ping unless clearParams ran.
            fillValues()

            if (action.isNotEmpty()) {
                getValues()["eac"] = action
            }

            if (category.isNotEmpty()) {
                getValues()["eca"] = category
            }

            if (interuptType.isNotEmpty()) {
                getValues()["it"] = interuptType
            }

            if (label.isNotEmpty()) {
                getValues()["ela"] = label
            }

            if (value.isNotEmpty()) {
                getValues()["ev"] = value
            }

            if (playStartTime.isNotEmpty()) {
                getValues()["pl_st"] = playStartTime
            }

            if (duration.isNotEmpty()) {
                getValues()["dur"] = duration
            }

            if (subTitle.isNotEmpty()) {
                getValues()["sbt"] = subTitle
            }

            if (audio.isNotEmpty()) {
                getValues()["aud"] = audio
            }

            if (profile.isNotEmpty()) {
                getValues()["prf"] = profile
            }

            if (broadcastType.isNotEmpty()) {
                getValues()["brt"] = broadcastType
            }

            if (drmType.isNotEmpty()) {
                getValues()["drt"] = drmType
            }

            if (playerName.isNotEmpty()) {
                getValues()["pn"] = playerName
            }
        }
    }


    // clear to parameters
    @Synchronized
    fun clearParams(data: BaseCommonData?) {
        data?.run {
            // Keys are set to "" rather than removed, so they stay in the map and are handed to
            // buildTrackingUrl with empty values.
            getValues()["eac"] = ""
            getValues()["eca"] = ""
            getValues()["it"] = ""
            getValues()["ela"] = ""
            getValues()["ev"] = ""
            getValues()["pl_st"] = ""
            getValues()["dur"] = ""
            getValues()["sbt"] = ""
            getValues()["aud"] = ""
            getValues()["prf"] = ""
            getValues()["brt"] = ""
            getValues()["drt"] = ""
            getValues()["pn"] = ""
        }
    }


    override fun send(data: BaseCommonData?) {
        data?.run {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PING-BUFFER================//subtitle, audio, broadcast_type, drm_type")

            // The URL is built from the map as it stands now. send takes no lock, so addToParams
            // or clearParams calls on the same data decide what is sent.
            val url = ConvertUtil.buildTrackingUrl("https://qe.tracking.example/", getValues())

            ServerProxy().execute(url)
        }
    }
}
