/*
 * Parses and writes RegisterPostPaidResponse, mapping msg_code and msg_content onto its two string
 * properties. fromJson reads each known key through one shared nullable-string adapter and tracks
 * the keys it saw in a bit mask. It uses the direct constructor when both keys appeared, or the
 * reflective defaults constructor when one was missing, caching that constructor after first use.
 * toJson writes both keys in order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPostPaidResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterPostPaidResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content")

    /**
     * Both fields share this adapter, which passes JSON null through as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(),
            "msgCode"
        )

    @Volatile
    private var constructorRef: Constructor<RegisterPostPaidResponse>? = null

    override fun fromJson(reader: JsonReader): RegisterPostPaidResponse {
        var msgCode: String? = null
        var msgContent: String? = null

        // Bit 0 stands for msg_code and bit 1 for msg_content; a bit still set at the end means
        // that key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"msg_code": null} leaves the mask at 0xFFFFFFFE, so msgCode stays null while
        // msgContent takes its default empty string.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present, no defaults needed. Create the object using the direct constructor.
            return RegisterPostPaidResponse(
                msgCode, msgContent
            )
        } else {
            // Use the synthetic constructor so that defaults are applied for missing values.
            val constructor = this.constructorRef ?: RegisterPostPaidResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return constructor.newInstance(msgCode, msgContent, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: RegisterPostPaidResponse?) {
        // Only a non-null response can be written; callers wanting null output need this adapter
        // wrapped with nullSafe().
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.msgCode)
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, response.msgContent)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "RegisterPostPaidResponse"
                + ')')
    }
}
