/*
 * Gives the process one shared entry point for click and search tracking. Each track method builds
 * an event object, writes it into the caller's BaseCommonData, sends it, then clears that event's
 * keys. trackClickControl and trackSearch first clear screen data out of the common data when a
 * BaseScreenData is given. trackClickContent instead hands the screen data to the event. The
 * context passed in is not kept.
 */
package com.talmeza.modules.tracking.proxy

import android.annotation.SuppressLint
import android.content.Context
import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.data.ClickContent
import com.talmeza.modules.tracking.data.ClickControl
import com.talmeza.modules.tracking.data.Search

/**
 * applicationContext is only a constructor parameter, not a stored property.
 */
class ClickProxy(applicationContext: Context) {
    companion object {
        @SuppressLint
        @Volatile
        private var instance: ClickProxy? = null

        /**
         * The first read of the volatile field takes no lock. The check inside synchronized stops
         * two threads racing on the first call from creating two instances. Later calls with a
         * different context still get the first instance.
         */
        fun getOrCreate(applicationContext: Context): ClickProxy {
            val proxy = instance
            if (proxy != null) {
                return proxy
            }
            return synchronized(this) {
                instance?.let { return@synchronized it }
                val click_proxy: ClickProxy = ClickProxy(applicationContext)
                instance = click_proxy
                click_proxy
            }
        }
    }

    fun trackClickControl(
        action: String,
        category: String,
        label: String,
        screenId: String,
        baseCommonData: BaseCommonData?,
        baseScreenData : BaseScreenData?) {
        // Common data is required and screen data is optional. The !! here and below throws
        // NullPointerException if baseCommonData is null.
        if (baseScreenData !=null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        val clickControl = ClickControl(action,category,label,screenId)
        // Clearing after send keeps this click's fields out of the next event that shares the same
        // map.
        clickControl.fillData(baseCommonData!!)
        clickControl.send(baseCommonData)
        clickControl.clearData(baseCommonData)

    }

    fun trackSearch(
        action: String,
        category: String,
        label: String,
        voiceSearch: String,
        searchFrom: String,
        baseCommonData : BaseCommonData?,
        baseScreenData: BaseScreenData?

    ) {
        if (baseScreenData != null){
            baseScreenData.clearInCommonData(baseCommonData!!)
        }
        // optionSearch is not passed, so it stays empty and no ops entry is written.
        val search =  Search(action,category,label, voiceSearch = voiceSearch,searchFrom = searchFrom)

        search.putNonEmpty(baseCommonData!!)
        search.send(baseCommonData)
        search.clearParams(baseCommonData)
    }

    fun trackClickContent(
        action: String,
        category: String,
        label: String,
        value: String,
        contentName: String,
        episodeName: String,
        linkType: String,
        linkId: String,
        linkName: String,
        baseScreenData : BaseScreenData?,
        baseCommonData: BaseCommonData?

    ){
        // Here baseScreenData is required: if it is null, the !! throws before anything is filled
        // or sent.
        val clickContent = ClickContent(action, category, label, value, contentName, episodeName, linkType, linkId, linkName,baseScreenData!!)
        clickContent.fillData(baseCommonData!!)
        clickContent.send(baseCommonData)
        clickContent.clearData(baseCommonData)
    }

}
