/*
 * Reads and writes the JSON object behind TvChannelVersion2Response.Data, mapping the keys
 * "groups", "channels" and "schedule_days" to its three list properties through list adapters
 * obtained from the Moshi instance. fromJson records in a bit mask which keys appeared. When any
 * key is absent, it builds the object through the reflective default-argument constructor so the
 * Kotlin defaults fill the gaps. When all three keys appear, it calls the plain constructor.
 * toJson writes the same three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.TvChannel
import java.lang.reflect.Constructor

class TvChannelVersion2Response_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvChannelVersion2Response.Data>() {

    /**
     * The key order fixes the indexes selectName returns: 0 for groups, 1 for channels, 2 for
     * schedule_days. The when branches and the mask bits depend on these indexes, so any
     * reordering must change all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups", "channels", "schedule_days")

    private val nullableListOfGroupAdapter: JsonAdapter<List<TvChannelVersion2Response.Group>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TvChannelVersion2Response.Group::class.java), emptySet(), "groups")
    private val nullableListOfTvChannelAdapter: JsonAdapter<List<TvChannel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TvChannel::class.java), emptySet(), "channels")
    private val nullableListOfScheduleDayAdapter: JsonAdapter<List<TvChannelVersion2Response.ScheduleDay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TvChannelVersion2Response.ScheduleDay::class.java), emptySet(), "scheduleDays")

    @Volatile
    private var constructorRef: Constructor<TvChannelVersion2Response.Data>? = null

    /**
     * The capacity 52 is the exact length of the string built here: 21 for the prefix, 30 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TvChannelVersion2Response.Data").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): TvChannelVersion2Response.Data {
        var groupsValue: List<TvChannelVersion2Response.Group>? = null
        var channelsValue: List<TvChannel>? = null
        var scheduleDaysValue: List<TvChannelVersion2Response.ScheduleDay>? = null

        // Bits left set mark fields absent from the JSON, which then take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still clears the key's bit, so that property becomes null
            // rather than taking its default.
            when (reader.selectName(options)) {
                0 -> {
                    groupsValue = nullableListOfGroupAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    channelsValue = nullableListOfTvChannelAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    scheduleDaysValue = nullableListOfScheduleDayAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When all three bits are cleared, the mask is -1 and not 7, which is -8. If only "groups"
        // is present, the mask is -2: bits 1 and 2 stay set, so channels and scheduleDays take
        // their defaults.
        if (mask != -8) {
            // The trailing Int and marker parameter types match the Kotlin default-argument
            // constructor, which receives the mask and a null marker.
            val localConstructor: Constructor<TvChannelVersion2Response.Data> = this.constructorRef
                ?: TvChannelVersion2Response.Data::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                groupsValue, channelsValue, scheduleDaysValue, mask, null
            )
        }
        return TvChannelVersion2Response.Data(groupsValue, channelsValue, scheduleDaysValue)
    }

    override fun toJson(writer: JsonWriter, value_: TvChannelVersion2Response.Data?) {
        // Accepts only non-null values; callers writing a nullable Data must wrap this adapter
        // with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groups")
        nullableListOfGroupAdapter.toJson(writer, value_.groups)
        writer.name("channels")
        nullableListOfTvChannelAdapter.toJson(writer, value_.channels)
        writer.name("schedule_days")
        nullableListOfScheduleDayAdapter.toJson(writer, value_.scheduleDays)
        writer.endObject()
    }
}
