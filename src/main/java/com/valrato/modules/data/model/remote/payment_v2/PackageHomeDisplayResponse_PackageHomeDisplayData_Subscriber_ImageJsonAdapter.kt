/*
 * Converts the image JSON object inside a subscriber block to and from Subscriber.Image, reading
 * three optional string keys. fromJson tracks in a bit mask which keys appeared. It builds the
 * object directly when all three keys are present, and otherwise through a cached default-argument
 * constructor, so absent keys keep their Kotlin defaults. toJson always writes all three keys.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_Subscriber_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image>() {
    /**
     * The position in this list is the selectName index and fixes each key's mask bit.
     * background_image maps to backgroundHighlight.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "background", "background_image")

    /**
     * All three keys share this one String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image>? =
        null

    /**
     * Capacity 88 is the exact length: 21-character prefix, 66-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(88) {
            append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image {
        var image: String? = null
        var background: String? = null
        var backgroundHighlight: String? = null
        // Bits 0, 1 and 2 are cleared for image, background and background_image. An explicit JSON
        // null still clears its bit.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    background = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    backgroundHighlight = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so all three keys were present.
        return if (mask0 == 0xfffffff8.toInt()) {
            PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image(
                image = image,
                background = background,
                backgroundHighlight = backgroundHighlight,
            )
        } else {
            // Bits still set select defaults in the default-argument constructor. For example,
            // JSON with only image leaves mask0 at 0xfffffffe, so background and
            // backgroundHighlight take their defaults. The parameter types must match Image's
            // constructor order, then the int mask, then the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image> =
                this.constructorRef
                    ?: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            localConstructor.newInstance(image, background, backgroundHighlight, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.Image?,
    ) {
        // A null Image is rejected; writing one needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)

        // The backgroundHighlight value goes out under background_image, the same key fromJson
        // reads it from.
        writer.name("background_image")
        nullableStringAdapter.toJson(writer, value_.backgroundHighlight)

        writer.endObject()
    }
}
