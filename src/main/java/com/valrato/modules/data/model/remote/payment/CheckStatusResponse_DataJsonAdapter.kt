/*
 * Reads and writes the nested msg_data object of CheckStatusResponse in the same way as the outer
 * adapter. Keys are matched by index and their values go to the Int and String delegate adapters.
 * A two-bit mask of seen keys then decides whether the plain constructor or the defaults
 * constructor builds the result.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckStatusResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckStatusResponse.Data>() {
    /**
     * Index 0 is status_code and index 1 is message, matching the branches in fromJson; any other
     * key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<CheckStatusResponse.Data>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CheckStatusResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckStatusResponse.Data {
        var status: Int? = null
        var message: String? = null
        // Bit 0 stays set while status_code is unseen and bit 1 while message is unseen; a JSON
        // null clears the bit just as a value does.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives 0xfffffffc. An object with only message gives 0xfffffffd, so the
        // defaults constructor sets status to 0.
        if (mask0 == 0xfffffffc.toInt()) {
            return CheckStatusResponse.Data(
                status,
                message,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies default values
            val localConstructor = constructorRef ?: CheckStatusResponse.Data::class.java.getDeclaredConstructor(
                java.lang.Integer::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // mask0 tells the constructor which arguments to replace with their defaults; the
            // nulls passed for missing fields are overridden.
            return localConstructor.newInstance(
                status,
                message,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        data: CheckStatusResponse.Data?,
    ) {
        // Null input throws instead of being written as a JSON null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, data.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, data.message)
        writer.endObject()
    }
}
