/*
 * Reads and writes VodDetailV2.MaturityRating as a JSON object of four optional strings: "value",
 * "prefix", "position" and "advisories". Reading matches each key by its index in options, stores
 * the value and clears the matching bit of a presence mask. After the object ends, the mask
 * decides whether the plain constructor can be used or the cached reflective constructor must fill
 * defaults for missing keys. Writing emits the four keys in the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] cho [VodDetailV2.MaturityRating].
 */
@Suppress("unused")
class VodDetailV2_MaturityRatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailV2.MaturityRating>() {

    /**
     * Index order here matches the when branches and the mask bits, from value at bit 0 to
     * advisories at bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "prefix", "position", "advisories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Filled on the first read that misses a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetailV2.MaturityRating>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodDetailV2.MaturityRating)"
    }

    override fun fromJson(reader: JsonReader): VodDetailV2.MaturityRating {
        reader.beginObject()
        var value: String? = null
        var prefix: String? = null
        var position: String? = null
        var advisories: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: the bit is cleared and the
                    // property stays null instead of taking its default.
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    prefix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    advisories = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so all four keys appeared. With only "value"
        // and "advisories", the mask is -1 and not 1 and not 8, which is -10, and prefix and
        // position take their defaults.
        return if (mask == -16) {
            VodDetailV2.MaturityRating(value, prefix, position, advisories)
        } else {
            val localConstructor = constructorRef
                ?: VodDetailV2.MaturityRating::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits select defaults for their parameters; the final null fills the marker slot.
            localConstructor.newInstance(value, prefix, position, advisories, mask, null)
        }
    }

    /**
     * Null input throws NullPointerException; wrap the adapter with nullSafe() to accept null
     * values.
     */
    override fun toJson(writer: JsonWriter, rating: VodDetailV2.MaturityRating?) {
        if (rating == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, rating.value)
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, rating.prefix)
        writer.name("position")
        nullableStringAdapter.toJson(writer, rating.position)
        writer.name("advisories")
        nullableStringAdapter.toJson(writer, rating.advisories)
        writer.endObject()
    }
}
