/*
 * Converts between ValidUserResponse.Data and JSON objects with nine snake_case keys, mapping each
 * to a camelCase property. Six of the properties are strings, and the login queue, alert
 * notification and login screen info objects are read and written by adapters obtained from the
 * same Moshi instance. fromJson fills locals in whatever order keys arrive, tracks in a nine-bit
 * mask which were present, and then picks either the plain constructor or a cached reflected one
 * that applies defaults for missing keys. toJson emits every key in the order of the options list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidUserResponse.Data>() {
    /**
     * selectName returns the position in this list, from 0 for "verify_token" to 8 for
     * "delay_time". Each position must match its when branch and mask bit, so entries cannot be
     * reordered alone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "title",
            "seconds", "access_token", "access_token_type", "login_queue", "alert_notification",
            "login_screen_info", "delay_time")

    /**
     * One string adapter instance serves verify_token, title, seconds, access_token,
     * access_token_type and delay_time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "verifyToken")

    private val nullableLoginQueueAdapter: JsonAdapter<ValidUserResponse.LoginQueue?> =
            moshi.adapter(ValidUserResponse.LoginQueue::class.java, emptySet(), "loginQueue")

    /**
     * The nested types each have their own field so that fromJson and toJson reuse one adapter
     * instead of asking Moshi on every call.
     */
    private val nullableAlertNotificationAdapter:
            JsonAdapter<ValidUserResponse.AlertNotification?> =
            moshi.adapter(ValidUserResponse.AlertNotification::class.java, emptySet(),
            "alertNotification")

    private val nullableLoginScreenInfoAdapter:
            JsonAdapter<ValidUserResponse.LoginScreenInfo?> =
            moshi.adapter(ValidUserResponse.LoginScreenInfo::class.java, emptySet(),
            "loginScreenInfo")

    /**
     * Stays null until a partial object is first read; after that, every call with missing keys
     * reuses the looked-up constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ValidUserResponse.Data>? = null

    /**
     * The capacity of 44 is 21 prefix characters, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ValidUserResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidUserResponse.Data {
        var verifyToken: String? = null
        var title: String? = null
        var seconds: String? = null
        var accessToken: String? = null
        var accessTokenType: String? = null
        var loginQueue: ValidUserResponse.LoginQueue? = null
        var alertNotification: ValidUserResponse.AlertNotification? = null
        var loginScreenInfo: ValidUserResponse.LoginScreenInfo? = null
        var delayTime: String? = null
        // Key index n clears bit n, so the nine low bits record presence and the higher bits are
        // never touched. A key given as JSON null still counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verifyToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    seconds = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    accessTokenType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    loginQueue = nullableLoginQueueAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    alertNotification = nullableAlertNotificationAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    loginScreenInfo = nullableLoginScreenInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    delayTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means all nine low bits were cleared. Example: if only "access_token"
        // arrives, the mask is 0xfffffff7; bits 0–2 and 4–8 remain set, so those eight properties
        // take their defaults through the reflected constructor.
        if (mask == 0xfffffe00.toInt()) {
            return ValidUserResponse.Data(
                    verifyToken = verifyToken,
                    title = title,
                    seconds = seconds,
                    accessToken = accessToken,
                    accessTokenType = accessTokenType,
                    loginQueue = loginQueue,
                    alertNotification = alertNotification,
                    loginScreenInfo = loginScreenInfo,
                    delayTime = delayTime)
        }
        // The parameter list must mirror Data's constructor exactly, followed by the mask Int and
        // the marker type. Otherwise getDeclaredConstructor throws NoSuchMethodException on the
        // first partial object.
        val localConstructor: Constructor<ValidUserResponse.Data> = this.constructorRef ?:
                ValidUserResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                ValidUserResponse.LoginQueue::class.java,
                ValidUserResponse.AlertNotification::class.java,
                ValidUserResponse.LoginScreenInfo::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The final null argument satisfies the marker parameter, which exists only to tell this
        // constructor apart from others.
        return localConstructor.newInstance(
                verifyToken,
                title,
                seconds,
                accessToken,
                accessTokenType,
                loginQueue,
                alertNotification,
                loginScreenInfo,
                delayTime,
                mask,
        null)
    }

    override fun toJson(writer: JsonWriter, value_: ValidUserResponse.Data?) {
        // A null Data itself is rejected here, while null nested objects or strings are handed to
        // their nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verify_token")
        nullableStringAdapter.toJson(writer, value_.verifyToken)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("seconds")
        nullableStringAdapter.toJson(writer, value_.seconds)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("access_token_type")
        nullableStringAdapter.toJson(writer, value_.accessTokenType)
        writer.name("login_queue")
        nullableLoginQueueAdapter.toJson(writer, value_.loginQueue)
        writer.name("alert_notification")
        nullableAlertNotificationAdapter.toJson(writer, value_.alertNotification)
        writer.name("login_screen_info")
        nullableLoginScreenInfoAdapter.toJson(writer, value_.loginScreenInfo)
        writer.name("delay_time")
        nullableStringAdapter.toJson(writer, value_.delayTime)
        writer.endObject()
    }
}
