/*
 * Carries one player event (content type, name and id, plus from and to values) and writes its
 * non-empty fields into a shared BaseCommonData map after fillValues, so they override same-key
 * entries from that call. sendData builds the URL from the map against a different base address
 * than PingCycle and PingPlay and passes it to ServerProxy. clearParams blanks the same ten keys.
 * Call putParams before sendData and clearParams after, since sendData reads the map as it stands.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

data class Player(
    private var action: String = "",
    private var category: String = "",
    private var label: String = "",
    private var contentType: String = "",
    private var contentName: String = "",
    private var contentId: String = "",
    private var playStartTime: String = "",
    private var fromValue: String = "",
    private var toValue: String = "",
    private var playerName: String = ""
) : GeneralBehavior {

    @Synchronized
    override fun putParams(data: BaseCommonData?) {
        data?.apply {
            fillValues()
            if (action.isNotEmpty()) { values["eac"] = action }
            if (category.isNotEmpty()) { values["eca"] = category }
            if (label.isNotEmpty()) { values["ela"] = label }
            if (contentType.isNotEmpty()) { values["cttp"] = contentType }
            if (contentName.isNotEmpty()) { values["ctn"] = contentName }
            if (contentId.isNotEmpty()) { values["ctid"] = contentId }
            if (playStartTime.isNotEmpty()) { values["pl_st"] = playStartTime }
            // fvl and tvl are written independently, so a call with only toValue set keeps the
            // previous fvl in the map.
            if (fromValue.isNotEmpty()) { values["fvl"] = fromValue }
            if (toValue.isNotEmpty()) { values["tvl"] = toValue }
            if (playerName.isNotEmpty()) { values["pn"] = playerName }
        }
    }

    @Synchronized
    override fun clearParams(data: BaseCommonData?) {
        data?.apply {
            values["eac"] = ""
            values["eca"] = ""
            values["ela"] = ""
            values["cttp"] = ""
            values["ctn"] = ""
            values["ctid"] = ""
            values["pl_st"] = ""
            values["fvl"] = ""
            values["tvl"] = ""
            values["pn"] = ""
        }
    }

    override fun sendData(data: BaseCommonData?) {
        data?.let {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PLAYER=====================")
            val url = ConvertUtil.buildTrackingUrl("https://ua.tracking.example/",  it.values)
            ServerProxy().execute(url)
        }
    }

}
