/*
 * Reports a content click. fillData writes the screen data and the click's fields into a shared
 * BaseCommonData map, send builds a URL from that map and fires it, and clearData blanks the click
 * keys. No state is kept here, so send reports whatever data.values holds when it is called.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

data class ClickContent(
        private val action: String,
        private val category: String,
        private val label: String,
        private val value: String,
        private val contentName: String,
        private val episodeName: String,
        private val linkType: String,
        private val linkId: String,
        private val linkName: String,
        private val baseScreenData: BaseScreenData)
    : GeneralBehavior {
    /**
     * Screen data and fillValues come first and the click fields last, so each non-empty field
     * overrides its key. An empty label leaves "ela" as the earlier steps set it.
     */
    @Synchronized
    fun fillData(data: BaseCommonData?) {
        if (data != null) {
            baseScreenData.addToCommonData(data)
            data.fillValues()
            if (action.length > 0) data.values["eac"] = action
            if (category.length > 0) data.values["eca"] = category
            if (label.length > 0) data.values["ela"] = label
            if (value.length > 0) data.values["ev"] = value
            if (contentName.length > 0) data.values["ctn"] = contentName
            if (episodeName.length > 0) data.values["epn"] = episodeName
            if (linkType.length > 0) data.values["lvt"] = linkType
            if (linkId.length > 0) data.values["lvid"] = linkId
            if (linkName.length > 0) data.values["lvn"] = linkName
        }
    }

    /**
     * Blanks only the nine keys fillData may set, so entries from the screen data or fillValues
     * stay.
     */
    @Synchronized
    fun clearData(data: BaseCommonData?) {
        if (data != null) {
            data.values["eac"] = ""
            data.values["eca"] = ""
            data.values["ela"] = ""
            data.values["ev"] = ""
            data.values["ctn"] = ""
            data.values["epn"] = ""
            data.values["lvt"] = ""
            data.values["lvid"] = ""
            data.values["lvn"] = ""
        }
    }

    /**
     * Unlike the other two methods, this one is not synchronized, and a null data sends nothing.
     */
    override fun send(data: BaseCommonData?) {
        if (data != null) {
            Log.d("LOG_TRACKING: ", "=====================TRACKING CLICK-CONTENT==============")
            val url = ConvertUtil.buildTrackingUrl("https://ua.tracking.example/", data.values)
            ServerProxy().execute(url)
        }
    }

}
