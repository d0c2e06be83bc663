package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

/**
 * Each non-empty field is written under one short query key on the shared BaseCommonData map. An
 * empty string means "not set" and is never written.
 */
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
        // Null data is a no-op. The lock is this PageView instance, not data, so two trackers
        // filling the same data are not serialized against each other.
        data?.run {
            // fillValues runs first so the page-view keys below override anything it set under the
            // same name. An empty field skips its key and leaves the existing value, which may
            // come from an earlier event unless clearParams ran.
            fillValues()

            if (action.isNotEmpty()) {
                getValues()["eac"] = action
            }

            if (category.isNotEmpty()) {
                getValues()["eca"] = category
            }

            if (label.isNotEmpty()) {
                getValues()["ela"] = label
            }

            if (t1.isNotEmpty()) {
                getValues()["t1"] = t1
            }

            if (t2.isNotEmpty()) {
                getValues()["t2"] = t2
            }

            if (t3.isNotEmpty()) {
                getValues()["t3"] = t3
            }

            if (t4.isNotEmpty()) {
                getValues()["t4"] = t4
            }

            if (t5.isNotEmpty()) {
                getValues()["t5"] = t5
            }

            if (t6.isNotEmpty()) {
                getValues()["t6"] = t6
            }

            if (utmSource.isNotEmpty()) {
                getValues()["utm_source"] = utmSource
            }

            if (utmMedium.isNotEmpty()) {
                getValues()["utm_medium"] = utmMedium
            }

            if (utmCampaign.isNotEmpty()) {
                getValues()["utm_campaign"] = utmCampaign
            }

            if (itemID.isNotEmpty()) {
                getValues()["iid"] = itemID
            }

            if (itemName.isNotEmpty()) {
                getValues()["inm"] = itemName
            }

            if (episodeName.isNotEmpty()) {
                getValues()["epn"] = episodeName
            }
        }
    }


    // clear to parameters
    @Synchronized
    fun clearParams(data: BaseCommonData?) {
        data?.run {
            // Keys are blanked to "" rather than removed, so they remain in the map passed to
            // buildTrackingUrl.
            getValues()["eac"] = ""
            getValues()["eca"] = ""
            getValues()["ela"] = ""
            getValues()["t1"] = ""
            getValues()["t2"] = ""
            getValues()["t3"] = ""
            getValues()["t4"] = ""
            getValues()["t5"] = ""
            getValues()["t6"] = ""
            getValues()["utm_source"] = ""
            getValues()["utm_medium"] = ""
            getValues()["utm_campaign"] = ""
            getValues()["iid"] = ""
            getValues()["inm"] = ""
            getValues()["epn"] = ""
        }
    }


    override fun send(data: BaseCommonData?) {
        data?.run {
            Log.d("LOG_TRACKING: ", "=====================TRACKING PAGE-VIEW==================")

            // send holds no lock, so the URL reflects whatever addToParams or clearParams left in
            // data at this moment.
            val url = ConvertUtil.buildTrackingUrl("https://ua.tracking.example/", getValues())

            ServerProxy().execute(url)
        }
    }
}
