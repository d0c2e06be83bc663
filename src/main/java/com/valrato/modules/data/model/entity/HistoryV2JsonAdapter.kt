/*
 * Converts HistoryV2 to and from JSON for Moshi. fromJson reads the four keys in any order, skips
 * unknown ones, and marks each key seen by clearing a mask bit; the mask then picks the plain
 * constructor or the default-argument one. toJson writes all four keys back in a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryV2>() {
    /**
     * Positions here are the selectName results, the when branches and the mask bit numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "duration", "timeplayed", "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "duration")

    override fun toString() = "GeneratedJsonAdapter(HistoryV2)"

    @Volatile
    private var constructorRef: Constructor<HistoryV2>? = null
    override fun fromJson(reader: JsonReader): HistoryV2 {
        reader.beginObject()
        // Bit i stays set while key i is missing; set bits later mean use the default.
        var mask = -1
        var chapterId: String? = null
        var duration: String? = null
        var timePlayed: String? = null
        var time: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chapterId = stringAdapter.fromJson(reader)
                    // A JSON null for the other three keys is kept as null and still clears their
                    // bit.
                    if (chapterId == null) throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timePlayed = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // All four JSON fields present: no defaults needed
        return if (mask == -16) {
            // -16 is -1 with the low four bits cleared; the cast holds because bit 0 clears only
            // after the null check.
            HistoryV2(chapterId as String, duration, timePlayed, time)
        } else {
            // Found once by reflection and reused: four values, the mask and a marker.
            val constructor = this.constructorRef ?: HistoryV2::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Example: JSON with only chapter_id and duration leaves bits 2 and 3 set, the mask is
            // -16 or 0xC = -4, and timePlayed and time become empty strings.
            constructor.newInstance(
                chapterId, duration,
                timePlayed, time, mask, null
            )
        }
    }

    /**
     * A null HistoryV2 throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryV2?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("chapter_id")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("timeplayed")
        nullableStringAdapter.toJson(writer, value_.timePlayed)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
