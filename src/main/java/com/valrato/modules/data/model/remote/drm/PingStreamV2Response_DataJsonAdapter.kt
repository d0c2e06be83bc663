/*
 * Converts PingStreamV2Response.Data to and from a JSON object whose keys interval, session and
 * actions feed delayTimeToPing, session and actions. fromJson reads the keys in any order, skips
 * unknown ones and tracks in a bit mask which keys were present. It calls the three-argument
 * constructor when all three were present, and otherwise a synthetic defaults constructor found by
 * reflection and cached in constructorRef. Each element of actions goes through the Action adapter
 * that Moshi supplies for the parameterized List type.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response.Action
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response.Data
import java.lang.reflect.Constructor

class PingStreamV2Response_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>(){

    /**
     * selectName returns 0 for interval, 1 for session and 2 for actions, and the branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval",
            "session",
            "actions")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "delayTimeToPing")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "session")

    private val nullableListOfActionAdapter: JsonAdapter<List<Action?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(), "actions")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PingStreamV2Response.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var delayTimeToPing: Long? = null
        var session: String? = null
        var actions: List<Action?>? = null
        // Bits 1, 2 and 4 stand for interval, session and actions; with all three read the mask is
        // -8, which selects the direct constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    delayTimeToPing = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    session = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: use the primary constructor, otherwise the defaults constructor
        if (mask == -8) {
            return Data(delayTimeToPing, session, actions)
        } else {
            // Example: JSON holding only session gives mask -3, so the synthetic constructor uses
            // the defaults for delayTimeToPing and actions. A key present with JSON null still
            // clears its bit and passes null rather than the default.
            val localConstructor: Constructor<Data> = this.constructorRef ?:
            Data::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(delayTimeToPing, session, actions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, data: Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is interval, not the property name delayTimeToPing, matching the first
        // entry in options so a written object reads back the same way.
        writer.name("interval")
                nullableLongAdapter.toJson(writer, data.delayTimeToPing)
        writer.name("session")
                nullableStringAdapter.toJson(writer, data.session)
        writer.name("actions")
                nullableListOfActionAdapter.toJson(writer, data.actions)
        writer.endObject()
    }
}
