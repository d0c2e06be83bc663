/*
 * Carries the fields of a play event into a shared BaseCommonData map, which sendData then turns
 * into a tracking URL for ServerProxy. clearParams resets the twelve event keys to empty strings.
 * Every constructor argument is required, and an empty one means its key is left as it was. A null
 * data makes each method a no-op.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

data class PingPlay(
    private var action: String,
    private var category: String,
    private var label: String,
    private var property: String,
    private var value: String,
    private var autorun: String,
    private var playStartTime: String,
    private var playerName: String,
    private var vodLenght: String,
    private var playFrom: String,
    private var episodeName: String,
    private var type: String,
    private var baseScreenData: BaseScreenData
) : GeneralBehavior {

    @Synchronized
    override fun putParams(data: BaseCommonData?) {
       data?.apply {
            // Screen data goes in first and fillValues runs second, so the event fields written
            // after both win wherever they share a key. For example, a non-empty type replaces any
            // earlier tpe.
            baseScreenData.addToCommonData(this)
            fillValues()
            if (action.isNotEmpty()) { values["eac"] = action }
            if (category.isNotEmpty()) { values["eca"] = category }
            if (label.isNotEmpty()) { values["ela"] = label }
            if (property.isNotEmpty()) { values["epr"] = property }
            if (value.isNotEmpty()) { values["ev"] = value }
            if (autorun.isNotEmpty()) { values["ar"] = autorun }
            if (playStartTime.isNotEmpty()) { values["pl_st"] = playStartTime }
            if (playerName.isNotEmpty()) { values["pn"] = playerName }
            if (vodLenght.isNotEmpty()) { values["vdl"] = vodLenght }
            if (playFrom.isNotEmpty()) { values["plf"] = playFrom }
            if (episodeName.isNotEmpty()) { values["epn"] = episodeName }
            if (type.isNotEmpty()) { values["tpe"] = type }
        }
    }

    @Synchronized
    override fun clearParams(data: BaseCommonData?) {
        data?.apply {
            // Keys are reset to empty strings instead of removed, and they match the keys
            // putParams writes from this object's own fields.
            values["eac"] = ""
            values["eca"] = ""
            values["ela"] = ""
            values["epr"] = ""
            values["ev"] = ""
            values["ar"] = ""
            values["pl_st"] = ""
            values["pn"] = ""
            values["vdl"] = ""
            values["plf"] = ""
            values["epn"] = ""
            values["tpe"] = ""
        }
    }

    override fun sendData(data: BaseCommonData?) {
        data?.let {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PLAY=======================")
            val url = ConvertUtil.buildTrackingUrl("https://pl.tracking.example/",  it.values)
            ServerProxy().execute(url)
        }
    }

}
