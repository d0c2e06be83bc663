/*
 * Converts PackagePlanResponse to and from a JSON object with the keys msg_content, msg_code,
 * msg_data and msg_data_error, and hands the nested Data and DataError values to the adapters
 * Moshi supplies for those types. fromJson reads keys in any order into locals and clears one mask
 * bit for each key it sees. It then builds the object with the primary constructor when every key
 * was seen, or otherwise with Kotlin's synthetic default-arguments constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackagePlanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagePlanResponse>() {
    /**
     * Key order fixes the indices selectName returns: 0 for msg_content through 3 for
     * msg_data_error. These indices match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_content", "msg_code",
        "msg_data", "msg_data_error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<PackagePlanResponse.Data?> =
        moshi.adapter(PackagePlanResponse.Data::class.java, emptySet(), "data")

    private val nullableDataErrorAdapter: JsonAdapter<PackagePlanResponse.DataError?> =
        moshi.adapter(PackagePlanResponse.DataError::class.java, emptySet(), "dataError")

    @Volatile
    private var constructorRef: Constructor<PackagePlanResponse>? = null

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PackagePlanResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PackagePlanResponse {
        var message: String? = null
        var code: String? = null
        var data: PackagePlanResponse.Data? = null
        var dataError: PackagePlanResponse.DataError? = null
        // All bits start set and each branch clears the bit of the key it read, so a bit still set
        // afterwards means that key never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    dataError = nullableDataErrorAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 is -1 with the low four bits cleared, which happens only when all four keys
        // were read; explicit JSON nulls count as read, so no default is needed.
        if (mask == 0xFFFFFFF0.toInt()) {
            return PackagePlanResponse(
                message = message,
                code = code,
                data = data,
                dataError = dataError
            )
        } else {
            // Example: with only msg_content and msg_data present the mask is 0xFFFFFFFA, and the
            // still-set bits 0x2 and 0x8 make the synthetic constructor use the declared defaults
            // for code and dataError.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PackagePlanResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    PackagePlanResponse.Data::class.java,
                    PackagePlanResponse.DataError::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                message,
                code,
                data,
                dataError,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: PackagePlanResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, response.message)
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, response.data)
        writer.name("msg_data_error")
        nullableDataErrorAdapter.toJson(writer, response.dataError)
        writer.endObject()
    }
}
