/*
 * Holds the fields of one search event and writes them into a shared BaseCommonData value map
 * under short keys. It sends that whole map as one tracking URL, then blanks the keys again.
 * Callers run putNonEmpty, send and clearParams in that order on the same BaseCommonData, as
 * ClickProxy.trackSearch does, so the search fields go out with one request and are not carried
 * into later events.
 */
package com.talmeza.modules.tracking.data

import android.util.Log
import com.talmeza.modules.tracking.ServerProxy
import com.talmeza.modules.tracking.face.GeneralBehavior
import com.talmeza.modules.tracking.util.ConvertUtil

/**
 * Every field defaults to an empty string, and putNonEmpty skips empty fields, so callers can use
 * named arguments to set only the fields they need.
 */
data class Search(private val action :String = "", private val category:String = "", private val label: String ="", private val optionSearch:String = "", private val voiceSearch: String = "", private val searchFrom:String=""): GeneralBehavior {


    /**
     * These are the map keys for the fields: EAC for action, ECA for category, ELA for label, OPS
     * for optionSearch, T1 for voiceSearch and T2 for searchFrom.
     */
    companion object {
        private val EAC:String = "eac"
        private val ECA:String = "eca"
        private val ELA:String = "ela"
        private val OPS:String = "ops"
        private val T1:String = "t1"
        private val T2:String = "t2"
    }
    /**
     * Fill the common data and put the non-empty search params into it
     * @param baseCommonData
     */
    @Synchronized
    fun putNonEmpty(baseCommonData : BaseCommonData?){
        // A null map makes the call do nothing; nothing is filled or written.
        if(baseCommonData != null ){
            // fillValues runs before the puts below, so the search fields are the last values
            // written for their keys.
            baseCommonData.fillValues()
            // Each field is written only if it is non-empty; otherwise its key keeps what it held
            // before. For example, Search(action = "x") writes only eac.
            if(action.length >0) {
                baseCommonData.values.put(EAC,action)
            }
            if(category.length >0) {
                baseCommonData.values.put(ECA,category)
            }
            if (label.length >0) {
                baseCommonData.values.put(ELA,label)
            }
            if(optionSearch.length >0) {
                baseCommonData.values.put(OPS, optionSearch)
            }
            if(voiceSearch.length >0){
                baseCommonData.values.put(T1,voiceSearch)}
            if(searchFrom.length >0){
                baseCommonData.values.put(T2,searchFrom)}
        }
    }

    @Synchronized
    override fun clearParams(baseCommonData : BaseCommonData?
    ) {
        // The six keys are set to empty strings rather than removed, so they stay in the map with
        // "" values.
        if (baseCommonData != null) {
            baseCommonData.values.put(EAC, "")
            baseCommonData.values.put(ECA, "")
            baseCommonData.values.put(ELA, "")
            baseCommonData.values.put(OPS, "")
            baseCommonData.values.put(T1, "")
            baseCommonData.values.put(T2, "")

        }
    }

        /**
         * The URL is built from the whole values map, not only the search keys, so this must run
         * after putNonEmpty. A null map sends nothing.
         */
        override fun send(baseCommonData: BaseCommonData?) {
            if(baseCommonData != null ) {
                Log.d("LOG_TRACKING: ", "=====================TRACKING SEARCH=====================")
                val baseUrl = "https://ua.tracking.example/"
                val url = ConvertUtil.buildTrackingUrl(baseUrl, baseCommonData.values)
                // The single URL is spread into the vararg execute call.
                val params: Array<out String> = arrayOf<String>(url)
                ServerProxy().execute(*params)
            }
        }
    }
