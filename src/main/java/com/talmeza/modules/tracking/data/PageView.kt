/*
 * Copies a page-view event's fields into the values of a BaseCommonData under short keys, then
 * sends them as a URL. The expected order is addToParams, send, then clearParams. addToParams
 * writes only non-empty fields, so a key left by an earlier event stays in values until
 * clearParams blanks it. A null data makes each method do nothing.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

data class PageView(
    private var action: String = "",
    private var category: String = "",
    private var label: String = "",
    private var t1: String = "",
    private var t2: String = "",
    private var t3: String = "",
    private var t4: String = "",
    private var t5: String = "",
    private var t6: String = "",
    private var utmSource: String = "",
    private var utmMedium: String = "",
    private var utmCampaign: String = "",
    private var itemID: String = "",
    private var itemName: String = "",
    private var episodeName: String = ""
) : GeneralBehavior {


    // add to parameters
    @Synchronized
    fun addToParams(data: BaseCommonData?) {
        // Inside run the receiver is data, so fillValues and values belong to data. fillValues
        // runs before any field is written. @Synchronized locks this PageView, not data.
        data?.run {
            fillValues()

            // Each field is written only if it is non-empty. For example, with action = "" the eac
            // entry keeps what it held before, perhaps from the previous event, unless clearParams
            // ran in between.
            if (action.isNotEmpty()) {
                values["eac"] = action
            }

            if (category.isNotEmpty()) {
                values["eca"] = category
            }

            if (label.isNotEmpty()) {
                values["ela"] = label
            }

            // Fields t1 to t6 go under keys of the same name, unlike the other fields, which use
            // short codes.
            if (t1.isNotEmpty()) {
                values["t1"] = t1
            }

            if (t2.isNotEmpty()) {
                values["t2"] = t2
            }

            if (t3.isNotEmpty()) {
                values["t3"] = t3
            }

            if (t4.isNotEmpty()) {
                values["t4"] = t4
            }

            if (t5.isNotEmpty()) {
                values["t5"] = t5
            }

            if (t6.isNotEmpty()) {
                values["t6"] = t6
            }

            if (utmSource.isNotEmpty()) {
                values["utm_source"] = utmSource
            }

            if (utmMedium.isNotEmpty()) {
                values["utm_medium"] = utmMedium
            }

            if (utmCampaign.isNotEmpty()) {
                values["utm_campaign"] = utmCampaign
            }

            if (itemID.isNotEmpty()) {
                values["iid"] = itemID
            }

            if (itemName.isNotEmpty()) {
                values["inm"] = itemName
            }

            if (episodeName.isNotEmpty()) {
                values["epn"] = episodeName
            }
        }
    }


    // clear to parameters
    @Synchronized
    override fun clearParams(data: BaseCommonData?) {
        // Sets all fifteen keys that addToParams can write to an empty string rather than removing
        // them, so the keys stay in values. Keys outside this list are left as they are.
        data?.run {
            values["eac"] = ""
            values["eca"] = ""
            values["ela"] = ""
            values["t1"] = ""
            values["t2"] = ""
            values["t3"] = ""
            values["t4"] = ""
            values["t5"] = ""
            values["t6"] = ""
            values["utm_source"] = ""
            values["utm_medium"] = ""
            values["utm_campaign"] = ""
            values["iid"] = ""
            values["inm"] = ""
            values["epn"] = ""
        }
    }


    override fun send(data: BaseCommonData?) {
        data?.run {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PAGE-VIEW==================")

            // The whole of values, including blanked entries, is passed with the page-view
            // endpoint as the base.
            val url = ConvertUtil.buildTrackingUrl("https://ua.tracking.example/", values)

            // A new ServerProxy is created for every send and given the finished URL.
            ServerProxy().execute(url)
        }
    }
}
