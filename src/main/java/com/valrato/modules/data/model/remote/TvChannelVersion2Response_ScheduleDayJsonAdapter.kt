/*
 * Converts TvChannelVersion2Response.ScheduleDay to and from a JSON object with seven string keys,
 * all read and written through one shared nullable string adapter. fromJson fills one local per
 * recognized key, skips any other key and passes all seven locals by name to the constructor.
 * toJson writes the keys back in the same fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TvChannelVersion2Response_ScheduleDayJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvChannelVersion2Response.ScheduleDay>() {
    /**
     * The snake_case keys map to camelCase properties, for example "start_time" to startTime and
     * "text_on_bottom" to textOnBottom. The indexes 0 to 6 from selectName follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("label", "value", "start_time", "end_time", "selected", "text_on_top", "text_on_bottom")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The capacity 59 is the exact length of the built text: 21 for the prefix, 37 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("TvChannelVersion2Response.ScheduleDay").append(')')
    }

    override fun fromJson(reader: JsonReader): TvChannelVersion2Response.ScheduleDay {
        // Every local starts as null and no mask is kept, so a missing key reaches the constructor
        // as null. An empty JSON object yields a ScheduleDay with all seven properties null.
        var labelValue: String? = null
        var valueValue: String? = null
        var startTimeValue: String? = null
        var endTimeValue: String? = null
        var selectedValue: String? = null
        var textOnTopValue: String? = null
        var textOnBottomValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    labelValue = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    valueValue = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    startTimeValue = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    endTimeValue = nullableStringAdapter.fromJson(reader)
                }

                // "selected" goes through the string adapter like the rest, so only a JSON string,
                // a number read as text or null is accepted here.
                4 -> {
                    selectedValue = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    textOnTopValue = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    textOnBottomValue = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped first and
                    // then its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments keep each local bound to its property whatever the parameter order of
        // the constructor.
        return TvChannelVersion2Response.ScheduleDay(
            label = labelValue,
            value = valueValue,
            startTime = startTimeValue,
            endTime = endTimeValue,
            selected = selectedValue,
            textOnTop = textOnTopValue,
            textOnBottom = textOnBottomValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TvChannelVersion2Response.ScheduleDay?
    ) {
        // Rejects null; nullable values need the adapter wrapped with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("selected")
        nullableStringAdapter.toJson(writer, value_.selected)
        writer.name("text_on_top")
        nullableStringAdapter.toJson(writer, value_.textOnTop)
        writer.name("text_on_bottom")
        nullableStringAdapter.toJson(writer, value_.textOnBottom)
        writer.endObject()
    }
}
