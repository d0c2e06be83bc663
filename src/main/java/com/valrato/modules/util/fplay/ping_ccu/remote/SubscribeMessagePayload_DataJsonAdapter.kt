/*
 * Converts SubscribeMessagePayload.Data to and from a JSON object with a single "action" field,
 * and hands that field's contents to the adapter Moshi supplies for Action. fromJson accepts names
 * in any order and skips unknown ones. It records in a bitmask whether "action" was seen, then
 * uses either the plain constructor or a defaults constructor that it finds by reflection and
 * caches. toJson writes the field back.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribeMessagePayload_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribeMessagePayload.Data>() {

    /**
     * selectName returns the index of a matched name here (0 for "action") and -1 for any other
     * name, which drives the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val nullableActionAdapter: JsonAdapter<SubscribeMessagePayload.Data.Action?> =
        moshi.adapter(SubscribeMessagePayload.Data.Action::class.java, emptySet(), "action")

    /**
     * Looked up on the first read that lacks "action" and kept for later reads; volatile so a
     * stored reference is visible to other threads.
     */
    @Volatile private var constructorRef: Constructor<SubscribeMessagePayload.Data>? = null
    override fun toString(): String = "GeneratedJsonAdapter(SubscribeMessagePayload.Data)"
    override fun fromJson(reader: JsonReader): SubscribeMessagePayload.Data {
        var action: SubscribeMessagePayload.Data.Action? = null
        // A set bit marks a constructor parameter that keeps its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    // Clears bit 0, so the mask goes from -1 (0xffffffff) to 0xfffffffe, the value
                    // the return check tests for.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "action" appeared, the plain constructor runs. If it did not, the mask stays -1 and
        // the constructor taking a mask and a marker lets Kotlin apply action's default value.
        return if (mask0 == 0xfffffffe.toInt()) {
            SubscribeMessagePayload.Data(action)
        } else {
            val localConstructor = constructorRef
                ?: SubscribeMessagePayload.Data::class.java.getDeclaredConstructor(
                    SubscribeMessagePayload.Data.Action::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(action, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscribeMessagePayload.Data?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
