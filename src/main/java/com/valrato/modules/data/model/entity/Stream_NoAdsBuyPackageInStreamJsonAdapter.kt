/*
 * Reads and writes Stream.NoAdsBuyPackageInStream as a JSON object with the keys btn, deep_link,
 * image and text, each handled as a nullable string by a single shared adapter. While reading, a
 * bit mask tracks which keys appeared. If all four did, the ordinary constructor is called.
 * Otherwise a reflective constructor that fills the missing ones with the class defaults is looked
 * up once and reused. Writing goes through the same keys in a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Stream_NoAdsBuyPackageInStreamJsonAdapter(moshi: Moshi) : JsonAdapter<Stream.NoAdsBuyPackageInStream>() {
    private val options: JsonReader.Options = JsonReader.Options.of("btn", "deep_link", "image", "text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "btn")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("Stream.NoAdsBuyPackageInStream").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Stream.NoAdsBuyPackageInStream>? = null

    override fun fromJson(reader: JsonReader): Stream.NoAdsBuyPackageInStream {
        var btn: String? = null
        var deepLink: String? = null
        var image: String? = null
        var text: String? = null
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName yields 0 to 3 by position in options and -1 for any other name; a
            // repeated key just overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    btn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only btn and text present, bits 0 and 3 are cleared from -1, giving
        // 0xfffffff6, so this test fails and deepLink and image take their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            Stream.NoAdsBuyPackageInStream(
                    btn = btn,
                    deepLink = deepLink,
                    image = image,
                    text = text
            )
        } else {
            // The last two arguments are the mask and a null marker; getDeclaredConstructor throws
            // if the class has no constructor with this parameter list.
            val localConstructor: Constructor<Stream.NoAdsBuyPackageInStream> = this.constructorRef
                    ?: Stream.NoAdsBuyPackageInStream::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(btn, deepLink, image, text,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Stream.NoAdsBuyPackageInStream?) {
        // Null input is rejected rather than written; callers must wrap the adapter with nullSafe
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("btn")
        nullableStringAdapter.toJson(writer, value_.btn)

        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value_.deepLink)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
