/*
 * Carries the fields of one periodic playback ping into a shared BaseCommonData map. putParams
 * copies each non-empty field under its short key. sendData turns the map, as it stands, into a
 * tracking URL for ServerProxy, and clearParams blanks the same sixteen keys. Because sendData
 * reads only data.values, putParams must run before it, and clearParams after it, so these fields
 * don't carry into the next event built on that map. A null data makes every method do nothing.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

data class PingCycle(
    private var action: String = "",
    private var category: String = "",
    private var label: String = "",
    private var property: String = "", //set default empty
    private var value: String = "",
    private var episodeName: String = "",
    private var playStartTime: String = "",
    private var pingCycle: String = "",
    private var subTitle: String = "",
    private var audio: String = "",
    private var profile: String = "",
    private var broadcastType: String = "",
    private var drmType: String = "",
    private var playerName: String = "",
    private var type: String = "",
    private var currentSecond: String = ""
) : GeneralBehavior {

    /**
     * The lock is on this PingCycle instance, not on data, so two different event objects writing
     * the same BaseCommonData are not kept apart.
     */
    @Synchronized
    override fun putParams(data: BaseCommonData?) {
        data?.apply {
            // This runs before the field writes, so a non-empty field overrides whatever
            // fillValues leaves under the same key. An empty field leaves its key untouched, e.g.
            // label "" keeps the previous ela value.
            fillValues()
            if (action.isNotEmpty()) { values["eac"] = action }
            if (category.isNotEmpty()) { values["eca"] = category }
            if (label.isNotEmpty()) { values["ela"] = label }
            if (value.isNotEmpty()) { values["ev"] = value }
            if (playStartTime.isNotEmpty()) { values["pl_st"] = playStartTime }
            if (pingCycle.isNotEmpty()) { values["pc"] = pingCycle }
            if (subTitle.isNotEmpty()) { values["sbt"] = subTitle }
            if (audio.isNotEmpty()) { values["aud"] = audio }
            if (profile.isNotEmpty()) { values["prf"] = profile }
            if (broadcastType.isNotEmpty()) { values["brt"] = broadcastType }
            if (drmType.isNotEmpty()) { values["drt"] = drmType }
            if (playerName.isNotEmpty()) { values["pn"] = playerName }
            if (property.isNotEmpty()) { values["epr"] = property }
            if (episodeName.isNotEmpty()) { values["epn"] = episodeName }
            if (type.isNotEmpty()) { values["tpe"] = type }
            if (currentSecond.isNotEmpty()) { values["curs"] = currentSecond }
        }
    }

    @Synchronized
    override fun clearParams(data: BaseCommonData?) {
        data?.apply {
            // Keys are set to empty strings rather than removed, and the set covers exactly the
            // keys putParams can write.
            values["eac"] = ""
            values["eca"] = ""
            values["ela"] = ""
            values["ev"] = ""
            values["epr"] = ""
            values["pl_st"] = ""
            values["pc"] = ""
            values["sbt"] = ""
            values["aud"] = ""
            values["prf"] = ""
            values["brt"] = ""
            values["drt"] = ""
            values["pn"] = ""
            values["epn"] = ""
            values["tpe"] = ""
            values["curs"] = ""
        }
    }

    /**
     * Unlike putParams and clearParams this is not synchronized; it uses the map exactly as it is
     * at the moment of the call.
     */
    override fun sendData(data: BaseCommonData?) {
        data?.let {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PING-CYCLE=================//subtitle, audio, broadcast_type, drm_type")
            val url = ConvertUtil.buildTrackingUrl("https://pl.tracking.example/",  it.values)
            ServerProxy().execute(url)
        }
    }

}
