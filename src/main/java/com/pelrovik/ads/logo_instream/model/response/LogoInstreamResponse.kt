/*
 * Top-level response holding a list of TimeStamp entries, empty by default.
 */
package com.pelrovik.ads.logo_instream.model.response

data class LogoInstreamResponse(
    val listTimeStamp: ArrayList<TimeStamp>? = arrayListOf()
)
