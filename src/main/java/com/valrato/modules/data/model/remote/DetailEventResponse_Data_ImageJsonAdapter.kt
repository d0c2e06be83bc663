/*
 * Converts between a JSON object and a DetailEventResponse.Data.Image, which holds four nullable
 * image strings under the keys portrait, landscape, landscape_title and title. fromJson fills
 * local variables as keys arrive and tracks the keys seen in mask0. It chooses the plain
 * constructor only when every key was present. Otherwise it uses a cached reflective constructor
 * that applies defaults for missing keys.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DetailEventResponse_Data_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailEventResponse.Data.Image>() {
    /**
     * 52 equals the 21-character prefix plus the 30-character type name plus one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("DetailEventResponse.Data.Image").append(')')
        }

    private val options: JsonReader.Options =
        JsonReader.Options.of("portrait",
        "landscape",
        "landscape_title",
        "title")

    /**
     * The same String adapter decodes and encodes all four keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "portrait")

    public override fun fromJson(reader: JsonReader): DetailEventResponse.Data.Image {
        var portrait: String? = null
        var landscape: String? = null
        var landscapeTitle: String? = null
        var title: String? = null
        // Bits 1, 2, 4 and 8 stand for portrait, landscape, landscape_title and title in that
        // order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // portrait
                    portrait = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // landscape
                    landscape = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // landscapeTitle
                    landscapeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after its name, so the reader is positioned at the next
                    // key whatever the unknown value's type or nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only portrait and title gives -1 and ~1 and ~8 = -10, not
        // -16. Landscape and landscapeTitle then get their default values.
        return if (mask0 == -16) {
            DetailEventResponse.Data.Image(
                portrait = portrait,
                landscape = landscape,
                landscapeTitle = landscapeTitle,
                title = title,
            )
        } else {
            // The four String parameters must match the declared property order, followed by the
            // mask Int and the marker type. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<DetailEventResponse.Data.Image> =
                this.constructorRef ?:
                    DetailEventResponse.Data.Image::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }
            localConstructor.newInstance(
                portrait,
                landscape,
                landscapeTitle,
                title,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<DetailEventResponse.Data.Image>? = null

    /**
     * Writes the four keys in the same order as options. A null image throws, so callers must wrap
     * this adapter with nullSafe to allow a null value.
     */
    public override fun toJson(writer: JsonWriter, image: DetailEventResponse.Data.Image?) {
        if (image == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, image.portrait)
        writer.name("landscape")
        nullableStringAdapter.toJson(writer, image.landscape)
        writer.name("landscape_title")
        nullableStringAdapter.toJson(writer, image.landscapeTitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, image.title)
        writer.endObject()
    }
}
