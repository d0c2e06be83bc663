/*
 * Reads and writes the RequiredVipMessage object that a Stream holds under require_obj_msg.
 * fromJson stores title, subtitle and available as it finds them, skips unknown names, and clears
 * one bit of a single mask for each name seen. If all three names appeared, the plain constructor
 * runs; otherwise a cached reflective default-argument constructor receives the mask, so the
 * missing properties take their defaults. toJson writes the same three names back in the same
 * order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RequiredVipResponse_Stream_RequiredVipMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequiredVipResponse.Stream.RequiredVipMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "available",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<RequiredVipResponse.Stream.RequiredVipMessage>? = null

    /**
     * 67 = 21 characters for "GeneratedJsonAdapter(" + 45 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("RequiredVipResponse.Stream.RequiredVipMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): RequiredVipResponse.Stream.RequiredVipMessage {
        var title: String? = null
        var subtitle: String? = null
        var available: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    available = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is 0xFFFFFFF8, which is -8; toInt() is needed because that
        // hex literal is a Long. If only title is present, the mask is 0xFFFFFFFE, so the else
        // branch supplies defaults for subtitle and available.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return RequiredVipResponse.Stream.RequiredVipMessage(
                title = title,
                subtitle = subtitle,
                available = available,
            )
        } else {
            // The signature is three String parameters, one primitive Int mask (three parameters
            // fit in one 32-bit mask), then the marker class. It is cached in the @Volatile field
            // after the first lookup.
            val localConstructor: Constructor<RequiredVipResponse.Stream.RequiredVipMessage> =
                this.constructorRef ?:
                RequiredVipResponse.Stream.RequiredVipMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                subtitle,
                available,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequiredVipResponse.Stream.RequiredVipMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("available")
        nullableStringAdapter.toJson(writer, value_.available)

        writer.endObject()
    }
}
