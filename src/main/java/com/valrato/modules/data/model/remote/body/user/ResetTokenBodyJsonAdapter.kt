/*
 * Converts ResetTokenBody to and from JSON with the keys phone, client_id and country_code. While
 * reading, a bit mask records which keys appeared. If all three did, the primary constructor is
 * called. Otherwise the default-argument constructor fills the missing properties with their
 * defaults; it is looked up by reflection on first need and kept in constructorRef. Writing always
 * emits all three keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ResetTokenBody>() {
    override fun toString(): String {
        // 36 is the exact length of the text built: 21 for the prefix, 14 for the name and 1 for
        // the parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ResetTokenBody")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ResetTokenBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        reader.beginObject()
        // Bit n stays set until the field at options index n is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value is rejected with the exception from Util.unexpectedNull.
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
        // Matches only when bits 0, 1 and 2 are clear, that is, when all three fields were read.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return ResetTokenBody(phone!!, clientId!!, countryCode!!)
        } else {
            // For a body with only country_code the mask is 0xFFFFFFFB, and its set bits 0 and 1
            // select defaults for phone and clientId.
            val localConstructor: Constructor<ResetTokenBody> = this.constructorRef
                ?: ResetTokenBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(phone, clientId, countryCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetTokenBody?) {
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

    /**
     * The order must match the when branches in fromJson, since selectName returns a position in
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Volatile so that the constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<ResetTokenBody>? = null
}
