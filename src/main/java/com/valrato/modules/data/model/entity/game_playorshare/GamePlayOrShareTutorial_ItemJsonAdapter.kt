/*
 * Converts GamePlayOrShareTutorial.Item to and from a JSON object with the string keys "title",
 * "subtitle" and "image". fromJson reads the keys in any order and records which ones appeared in
 * a bit mask. It then calls the constructor directly, or uses the reflective default-argument
 * constructor so that absent keys get the class's own defaults. toJson always writes all three
 * keys.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareTutorial_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareTutorial.Item>() {

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareTutorial.Item>? = null

    /**
     * The position of each name is what selectName returns below: 0 title, 1 subtitle, 2 image.
     */
    private val options = JsonReader.Options.of("title", "subtitle", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        // 50 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 28 for the
        // class name and 1 for ")".
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("GamePlayOrShareTutorial.Item").append(')') }
    }


    override fun fromJson(reader: JsonReader): GamePlayOrShareTutorial.Item {
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null
        var image: String? = null

        // Starts with every bit set; bits 1, 2 and 4 are cleared when title, subtitle or image is
        // read. A JSON null still clears its bit, so an explicit null is kept instead of being
        // replaced by a default.
        var `mask`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are discarded with their values, so extra fields never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 1.inv()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 4.inv()
                }
            }
        }
        reader.endObject()

        // True only when all three keys were read: -1 with its low three bits cleared is
        // 0xfffffff8.
        if (`mask` == (0xfffffff8).toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GamePlayOrShareTutorial.Item(
                title = title,
                subtitle = subtitle,
                image = image)
        } else {
            // For example, if only "title" arrives, mask is 0xfffffffe. Its set bits tell the
            // synthetic constructor which parameters to fill with defaults, and the trailing null
            // fills the marker slot.
            val localConstructor: Constructor<GamePlayOrShareTutorial.Item> = this.constructorRef ?:
            GamePlayOrShareTutorial.Item::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                subtitle,
                image,
                `mask`,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareTutorial.Item?) {
        // A null item is rejected here; the caller must wrap the adapter with nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
