/*
 * Reports a control click. fillData writes up to four fields into the shared BaseCommonData map
 * after fillValues, send turns that map into a URL and fires it, and clearData blanks those four
 * keys.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

class ClickControl(
        private val action: String = "",
        private val category: String = "",
        private val label: String = "",
        private val screenId: String = ""
) : GeneralBehavior {
    /**
     * Non-empty fields override: a screenId of "home" ends as "scid"="home", while an empty one
     * leaves "scid" as fillValues left it.
     */
    @Synchronized
    fun fillData(data: BaseCommonData?) {
        if (data != null) {
            data.fillValues()
            if (action.length > 0) data.values["eac"] = action
            if (category.length > 0) data.values["eca"] = category
            if (label.length > 0) data.values["ela"] = label
            if (screenId.length > 0) data.values["scid"] = screenId
        }
    }

    @Synchronized
    fun clearData(data: BaseCommonData?) {
        if (data != null) {
            data.values["eac"] = ""
            data.values["eca"] = ""
            data.values["ela"] = ""
            data.values["scid"] = ""
        }
    }

    /**
     * A null data is ignored without logging.
     */
    override fun send(data: BaseCommonData?) {
        if (data != null) {
            Log.d("LOG_TRACKING: ", "=====================TRACKING CLICK-CONTROL==============")
            val url = ConvertUtil.buildTrackingUrl("https://ua.tracking.example/", data.values)
            ServerProxy().execute(url)
        }
    }

}
