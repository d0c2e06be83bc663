/*
 * Defines a sealed navigation target whose one case carries payment parameters, each with a
 * default. Also defines a helper that parses a JSON string into any reified type with Gson and
 * returns null if parsing throws.
 */
package com.valrato.modules.tv.navigation

import androidx.annotation.IdRes
import com.google.gson.Gson

sealed class Navigation {
    data class Payment(
        val paymentId: String = "",
        val vodOrLiveId: String = "",
        val episodeId: String = "",
        val bitrateId: String = "",
        val packageType: String = "",
        @IdRes val popToId: Int = 0,
        val refItemId: String = "",
        val fromSource: String = "",
        val playFromVideo: Boolean = false,
        val isTVod: Boolean = false,
        val typeOfIdPlay: String = "",
    ) : Navigation()
}

inline fun <reified T> String.jsonToObject(): T? {
    return try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        // Every parse or mapping failure ends up here, so callers cannot tell malformed JSON from
        // a legitimately null result.
        null
    }
}
