/*
 * Converts TvSchedule.Bitrate to and from a JSON object with id and name keys, using the same
 * bitmask scheme as the schedule adapter. Each key read clears a bit, and a partial object goes
 * through the cached defaults constructor, so missing keys become empty strings.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvSchedule_BitrateJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvSchedule.Bitrate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")


    /**
     * One nullable String adapter serves both id and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")


    @Volatile
    private var constructorRef: Constructor<TvSchedule.Bitrate>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TvSchedule.Bitrate").append(')')
    }

    override fun fromJson(reader: JsonReader): TvSchedule.Bitrate {
        var id: String? = null
        var name: String? = null

        // Bit 0 is id and bit 1 is name.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null but still counts the key as present.
                    id = nullableStringAdapter.fromJson(reader)

                    // $mask 0xfffffffe
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    // $mask 0xfffffffd
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters were present in the JSON
            return TvSchedule.Bitrate(id = id, name = name)
        }

        val localConstructorRef = this.constructorRef
        val constructorRef: Constructor<TvSchedule.Bitrate> =
            localConstructorRef ?: TvSchedule.Bitrate::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: {"name":"HD"} leaves mask 0xfffffffe, so id gets its default empty string and
        // name is HD.
        return constructorRef.newInstance(
            id,
            name,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TvSchedule.Bitrate?) {
        // Encoding writes both names in a fixed order; a null Bitrate must be handled by wrapping
        // the adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
