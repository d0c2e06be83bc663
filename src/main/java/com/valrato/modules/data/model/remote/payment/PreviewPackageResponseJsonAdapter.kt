/*
 * Converts PreviewPackageResponse to and from JSON with Moshi. fromJson matches keys by index
 * against a fixed options table and reads each value into a local. It records which keys appeared
 * in a bit mask, then builds the object. When every key was seen it uses the plain constructor;
 * otherwise it uses Kotlin's default-arguments constructor, found once by reflection and cached.
 * toJson writes the three names in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewPackageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewPackageResponse>() {
    /**
     * The indices selectName returns here (0, 1, 2) are what the when branches switch on, so
     * reordering names needs matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_content", "msg_code",
        "msg_data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msgContent")

    private val nullableListOfPreviewPackageAdapter: JsonAdapter<List<PreviewPackageResponse.PreviewPackage>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        PreviewPackageResponse.PreviewPackage::class.java), emptySet(), "msgData")

    /**
     * Volatile makes a constructor cached by one thread visible to others, and racing threads look
     * up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewPackageResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PreviewPackageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewPackageResponse {
        var msgContent: String? = null
        var msgCode: String? = null
        var msgData: List<PreviewPackageResponse.PreviewPackage>? = null
        // Each cleared bit marks a field present in the JSON; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    msgData = nullableListOfPreviewPackageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when all three low bits are cleared, for example -1 and ~1 and ~2 and
        // ~4 gives 0xFFFFFFF8. A key sent as null still clears its bit, so that field stays null
        // instead of taking its default.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return PreviewPackageResponse(
                msgContent,
                msgCode,
                msgData
            )
        } else {
            // The synthetic constructor gets the mask plus a marker and uses the declared default
            // for each parameter whose bit is still set. For example, without msg_code the mask is
            // 0xFFFFFFFA, bit 2 stays set, and msgCode becomes an empty string.
            val localConstructor: Constructor<PreviewPackageResponse> = this.constructorRef ?:
            PreviewPackageResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                msgContent,
                msgCode,
                msgData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewPackageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, value_.msgContent)

        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, value_.msgCode)

        writer.name("msg_data")
        nullableListOfPreviewPackageAdapter.toJson(writer, value_.msgData)

        writer.endObject()
    }
}
