/*
 * Converts TvChannelVersion2Response.Group to and from a JSON object with five string keys, all
 * handled by one shared nullable string adapter. fromJson collects each recognized key into a
 * local, skips unknown keys and builds the Group with named arguments. toJson writes the five keys
 * back in the same order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TvChannelVersion2Response_GroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvChannelVersion2Response.Group>() {

    /**
     * The indexes 0 to 4 from selectName follow this order, and the key "icon_states" feeds the
     * property icon.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "icon_states", "type", "focus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The capacity 53 is the exact length of the built text: 21 for the prefix, 31 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TvChannelVersion2Response.Group").append(')')
    }

    override fun fromJson(
        reader: JsonReader,
    ): TvChannelVersion2Response.Group {
        // No presence mask is kept, so every key missing from the JSON passes null to the
        // constructor instead of any declared default. An empty object therefore gives a Group
        // with all five properties null.
        var idValue: String? = null
        var nameValue: String? = null
        var iconStatesValue: String? = null
        var typeValue: String? = null
        var focusValue: String? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    nameValue = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    iconStatesValue = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    typeValue = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    focusValue = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TvChannelVersion2Response.Group(
            id = idValue,
            name = nameValue,
            icon = iconStatesValue,
            type = typeValue,
            focus = focusValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TvChannelVersion2Response.Group?
    ) {
        // Rejects null; nullable values need the adapter wrapped with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("icon_states")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("focus")
        nullableStringAdapter.toJson(writer, value_.focus)
        writer.endObject()
    }
}
