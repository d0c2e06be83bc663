/*
 * Parses JSON strings. Any exception is logged and its text is passed to the optional handleError
 * callback, and the caller gets null or an empty string instead of a throw.
 */
package com.valrato.modules.tv.handler

import com.squareup.moshi.Moshi
import com.valrato.modules.util.fplay.log.Logger
import org.json.JSONObject

object ParseDataHandler {
    fun <T> parseDataToClassType(typeObject: Class<T>, jsonData: String, handleError: (msg: String) -> Unit = { }): T? {
        return try {
            // A new Moshi instance with no added adapters is built on every call.
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(typeObject)
            jsonAdapter.fromJson(jsonData)
        } catch (e: Exception){
            Logger.debug("$e")
            handleError("$e")
            null
        }
    }

    fun getStepFromJson(jsonData: String, handleError: (msg: String) -> Unit = { }): String {
        return try {
            // Invalid JSON or a missing "step" key throws, so the result is an empty string.
            JSONObject(jsonData).getString("step")
        } catch (e: Exception){
            Logger.debug("$e")
            handleError("$e")
            ""
        }
    }
}
