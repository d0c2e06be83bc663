/*
 * Converts between JSON objects and VodRatingResponse by reading the status, msg, error_code and
 * data keys and skipping any other key. fromJson records in a bit mask which of these keys
 * appeared. If any key is absent, it builds the object through the default-arguments constructor
 * so that the class's own defaults fill the gaps. The data value goes to the adapter Moshi
 * supplies for VodRatingResponse.Data, and that adapter reads the content list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodRatingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodRatingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
            "error_code", "data")

    /**
     * One nullable String adapter is shared by status, msg and error_code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableDataAdapter: JsonAdapter<VodRatingResponse.Data?> =
            moshi.adapter(VodRatingResponse.Data::class.java, emptySet(), "data")

    /**
     * Caches the default-arguments constructor after the first lookup. It is volatile so that
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<VodRatingResponse>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("VodRatingResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): VodRatingResponse {
        var status: String? = null
        var message: String? = null
        var code: String? = null
        var data: VodRatingResponse.Data? = null
        // All bits set means every parameter still uses its default. Each key read clears its own
        // bit (status bit 0, msg bit 1, error_code bit 2, data bit 3), even when its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // land on a value instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch runs when all four keys were seen, so the values go straight to the
        // constructor. For example, a reply with only status and data leaves the mask at
        // 0xfffffff6. Its set bits 1 and 2 make message and code take their default empty strings
        // in the branch below.
        if (mask0 == 0xfffffff0.toInt()) {
            return VodRatingResponse(
                status = status,
                message = message,
                code = code,
                data = data
            )
        } else {
            // The default-arguments constructor takes the four values, the mask and a marker. Once
            // found, it is kept in constructorRef, so reflection runs only until the first store.
            val localConstructor: Constructor<VodRatingResponse> =
                constructorRef ?:
                    VodRatingResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        VodRatingResponse.Data::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Parameters whose mask bit is set ignore the null passed here and take their declared
            // default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                status,
                message,
                code,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys in a fixed order. A null field is passed to the writer as a null value,
     * so whether it appears depends on the writer's null-serialization setting. A null object
     * throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: VodRatingResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
