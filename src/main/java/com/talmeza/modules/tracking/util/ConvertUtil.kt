/*
 * Builds a query URL by appending URL-encoded key=value pairs from a map to a domain string,
 * logging each pair it adds.
 */
package com.talmeza.modules.tracking.util

import android.util.Log
import androidx.collection.ArrayMap
import java.net.URLEncoder

object ConvertUtil {
    fun buildTrackingUrl(domain: String, params: ArrayMap<String, String>?): String =

        try {
            val sb = StringBuilder()
            sb.append(domain)
            var count = 0
            // Pairs with empty values are skipped, and a null map throws so that the catch returns
            // "". Domain "d" with a=1, b="", c=2 gives "di?a=1&c=2".
            params!!.toMap().forEach { (key, value) ->
                value.takeIf { it != "" }?.also {
                    // The first pair gets "i?" unless the text already contains "i?". Every later
                    // pair gets "&".
                    if (!sb.contains("i?"))
                        sb.append("i?")
                    else
                        sb.append("&")

                    sb.append(URLEncoder.encode(key, "UTF-8"))
                    sb.append("=")
                    sb.append(URLEncoder.encode(value, "UTF-8"))
                    count++
                    Log.d("LOG_TRACKING: ", "=={$count}== " + key!! + " :::: " + value!! + " ")
                }
            }
            sb.toString()

        } catch (e: Exception) {
            Log.d("LOG_TRACKING: ", e.message)
            ""
        }
}
