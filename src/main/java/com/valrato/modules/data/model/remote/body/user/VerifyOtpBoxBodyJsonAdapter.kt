/*
 * Converts VerifyOtpBoxBody to and from JSON with one shared String adapter. fromJson reads keys
 * in any order and tracks the fields it found in a bit mask. That mask selects either the primary
 * constructor or the default-argument constructor. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpBoxBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpBoxBody>() {
    /**
     * Each name's index here must match its branch number in fromJson.
     */
    private val options = JsonReader.Options.of("country_code","phone","otp_code")

    @Volatile
    private var constructorRef: Constructor<VerifyOtpBoxBody>? = null

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): VerifyOtpBoxBody {
        reader.beginObject()
        // Bits 0x1, 0x2 and 0x4 stand for country_code, phone and otp_code; each is cleared once
        // that key is read.
        var mask0 = -1
        var countryCode: String? = null
        var phone: String? = null
        var otpCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected rather than replaced by the default.
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and (0x2).inv()
                }

                2 -> {
                    otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpCode", "otp_code", reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every key was present.
        return if (mask0 == -8) {
            VerifyOtpBoxBody(
                countryCode = countryCode!!,
                phone = phone!!,
                otpCode = otpCode!!,
            )
        } else {
            // Looked up once and cached. For example, a body missing phone leaves mask -3, whose
            // 0x2 bit makes this constructor default phone to an empty string.
            val localConstructor = constructorRef ?: VerifyOtpBoxBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(countryCode,phone,otpCode,mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VerifyOtpBoxBody?) {
        // Null values are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("otp_code")
        stringAdapter.toJson(writer, value.otpCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyOtpBoxBody)"
}
