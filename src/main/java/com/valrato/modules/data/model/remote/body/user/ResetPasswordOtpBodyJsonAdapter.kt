/*
 * Reads and writes ResetPasswordOtpBody as a JSON object with phone, client_id and country_code.
 * fromJson tracks which keys it has read in a bit mask. When any key is missing, it builds the
 * object through the default-argument constructor so the absent properties take their declared
 * defaults. That constructor is found by reflection once and cached in constructorRef.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetPasswordOtpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordOtpBody>() {
    override fun toString(): String {
        // 42 matches the result length: 21 prefix characters, 20 for the name and one parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("ResetPasswordOtpBody")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ResetPasswordOtpBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        reader.beginObject()
        // All bits are set at the start, and reading the field at options index n clears bit n.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than storing null. A repeated key keeps the last
                    // value.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all clear, so every field was read and the !! cannot
        // fail.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return ResetPasswordOtpBody(phone!!, clientId!!, countryCode!!)
        } else {
            // Example: if only phone is present, the mask stays at 0xFFFFFFFE, so bits 1 and 2
            // make clientId and countryCode use their defaults.
            val localConstructor: Constructor<ResetPasswordOtpBody> = this.constructorRef
                ?: ResetPasswordOtpBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(phone, clientId, countryCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordOtpBody?) {
        // A null value throws, so the adapter must be wrapped with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<ResetPasswordOtpBody>? = null
}
