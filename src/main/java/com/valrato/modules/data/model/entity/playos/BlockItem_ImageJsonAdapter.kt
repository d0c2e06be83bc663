/*
 * Converts between JSON objects and BlockItem.Image with Moshi, reading five string-valued keys
 * through one shared delegate adapter. Some Kotlin properties are named differently from their
 * keys: landscape goes into horizontal, landscape_title into horizontal_title, portrait into
 * vertical and icon_states into iconStates. fromJson clears one mask bit per key seen and builds
 * the object directly when all five appeared. Otherwise it goes through a cached Kotlin defaults
 * constructor so absent properties keep their defaults. toJson writes the same five keys in the
 * same order, mapping each property back to its original key.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.Image>() {
    /**
     * Index order fixes both the mask bit each key clears, title 0x1 through icon_states 0x10, and
     * the constructor argument order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "landscape",
            "landscape_title",
            "portrait",
            "icon_states",
        )

    /**
     * Each value must be a JSON string, number or null; Moshi's String adapter fails on an object
     * or array, icon_states included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title",
        )

    @Volatile
    private var constructorRef: Constructor<BlockItem.Image>? = null

    /**
     * Capacity 37 is 21 for GeneratedJsonAdapter( plus 15 for BlockItem.Image plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("BlockItem.Image").append(')').toString()

    override fun fromJson(reader: JsonReader): BlockItem.Image {
        reader.beginObject()
        var title: String? = null
        var horizontal: String? = null
        var horizontal_title: String? = null
        var vertical: String? = null
        var iconStates: String? = null
        // A bit left set after the loop means that key was absent and its property should fall
        // back to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    horizontal = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    horizontal_title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    vertical = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    iconStates = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, reached only when all five keys
        // appeared. Example: JSON with only title and portrait clears bits 0 and 3, giving
        // 0xfffffff6, so horizontal, horizontal_title and iconStates take their defaults.
        if (mask == 0xffffffe0.toInt()) {
            return BlockItem.Image(
                title,
                horizontal,
                horizontal_title,
                vertical,
                iconStates,
            )
        } else {
            // The defaults constructor takes the five strings, the mask and a
            // DefaultConstructorMarker, looked up once and kept in constructorRef.
            var localConstructor: Constructor<BlockItem.Image>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BlockItem.Image::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            val localInstance =
                localConstructor.newInstance(
                    title,
                    horizontal,
                    horizontal_title,
                    vertical,
                    iconStates,
                    mask,
                    /*DefaultConstructorMarker*/ null,
                )
            return localInstance
        }
    }

    /**
     * Keys are written in options order using the JSON names, so a value read from landscape is
     * written back under landscape.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BlockItem.Image?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("landscape")
        nullableStringAdapter.toJson(writer, value_.horizontal)
        writer.name("landscape_title")
        nullableStringAdapter.toJson(writer, value_.horizontal_title)
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, value_.vertical)
        writer.name("icon_states")
        nullableStringAdapter.toJson(writer, value_.iconStates)
        writer.endObject()
    }
}
