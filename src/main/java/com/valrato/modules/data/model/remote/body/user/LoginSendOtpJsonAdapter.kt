/*
 * Converts LoginSendOtp to and from a JSON object keyed client_id, phone and type_otp, using one
 * shared String adapter. fromJson clears one mask bit for each key it reads. If all three keys
 * arrived, it calls the primary constructor. Otherwise it passes the mask to a cached
 * default-argument constructor, so absent properties stay empty strings. toJson always writes all
 * three keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginSendOtpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSendOtp>() {
    /**
     * This order sets the selectName indices 0 to 2 used below, and those indices also fix each
     * property's mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_id",
        "phone",
        "type_otp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientId"
    )

    /**
     * Filled on the first read that lacks a key, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<LoginSendOtp>? = null

    /**
     * 34 is the exact result length: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginSendOtp").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginSendOtp {
        var clientId: String? = null
        var phone: String? = null
        var otpType: String? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared as clientId, phone and otpType
        // are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws JsonDataException naming both the property and
                    // its JSON key, rather than falling back to the empty default.
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "client_id", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                        reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    otpType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpType",
                        "type_otp", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == 0xfffffff8.toInt()) {
            return LoginSendOtp(clientId as String, phone as String, otpType as String)
        }
        // Example: a body with only phone gives mask 0xfffffffd, so bits 0 and 2 stay set and
        // clientId and otpType become "".
        val localConstructor = constructorRef ?: LoginSendOtp::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        return localConstructor.newInstance(clientId,
            phone,
            otpType,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: LoginSendOtp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("type_otp")
        stringAdapter.toJson(writer, value_.otpType)
        writer.endObject()
    }
}
