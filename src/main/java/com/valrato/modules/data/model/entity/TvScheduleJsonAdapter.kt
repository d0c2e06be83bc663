/*
 * Converts TvSchedule to and from a JSON object with keys id, title, timeshift_limit, start_time,
 * end_time and streams. Decoding accepts keys in any order and hands each value to an adapter
 * taken from Moshi at construction. It also clears one mask bit for each key it reads. When all
 * six keys are present the plain constructor runs; otherwise a cached defaults constructor
 * receives the mask, so missing properties take their declared defaults.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvSchedule>() {
    /**
     * Key order fixes the indices selectName returns, 0 for id up to 5 for streams, and the when
     * branches below rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "timeshift_limit", "start_time", "end_time", "streams")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullTitle")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "timeshiftLimit")

    private val nullableListOfBitrateAdapter: JsonAdapter<List<TvSchedule.Bitrate>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TvSchedule.Bitrate::class.java),
            emptySet(), "bitrates")

    /**
     * Looked up on the first partial decode, then reused; it is volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TvSchedule>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TvSchedule").append(')')
    }

    override fun fromJson(reader: JsonReader): TvSchedule {
        var id: String? = null
        var fullTitle: String? = null
        var timeshiftLimit: Int? = null
        var startTime: String? = null
        var endTime: String? = null
        var bitrates: List<TvSchedule.Bitrate>? = null

        // Bits 0 to 5 follow options order; starting at -1 marks every property absent until its
        // key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws, while a missing id leaves bit 0 set so the default
                    // empty string applies.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // A present null stays null yet still clears the bit, so the empty-string
                    // default applies only when the key is missing.
                    fullTitle = nullableStringAdapter.fromJson(reader)

                    // $mask 0xfffffffd
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    timeshiftLimit = nullableIntAdapter.fromJson(reader)

                    // $mask 0xfffffffb
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    startTime = nullableStringAdapter.fromJson(reader)

                    // $mask 0xfffffff7
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    endTime = nullableStringAdapter.fromJson(reader)

                    // $mask 0xffffffef
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    bitrates = nullableListOfBitrateAdapter.fromJson(reader)

                    // $mask 0xffffffdf
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared; id is non-null here because bit 0 is
        // cleared only after a non-null read.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters were present in the JSON
            return TvSchedule(
                id = id as String,
                fullTitle = fullTitle,
                timeshiftLimit = timeshiftLimit,
                startTime = startTime,
                endTime = endTime,
                bitrates = bitrates
            )
        }

        val localConstructorRef = this.constructorRef
        // Signature of the defaults constructor: the six property types, then the Int mask, then a
        // marker that is passed as null.
        val constructorRef: Constructor<TvSchedule> =
            localConstructorRef ?: TvSchedule::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: JSON with only id and title gives mask 0xfffffffc, so timeshiftLimit becomes 0,
        // startTime and endTime become empty and bitrates becomes an empty list.
        return constructorRef.newInstance(
            id,
            fullTitle,
            timeshiftLimit,
            startTime,
            endTime,
            bitrates,
            mask,
            null
        )
    }

    /**
     * A null value needs nullSafe; names are written in this fixed order through the same adapters
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, value: TvSchedule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.fullTitle)
        writer.name("timeshift_limit")
        nullableIntAdapter.toJson(writer, value.timeshiftLimit)
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("streams")
        nullableListOfBitrateAdapter.toJson(writer, value.bitrates)
        writer.endObject()
    }
}
