/*
 * Reads and writes EventTrigger.Media.MediaData, a JSON object holding one optional "landscape"
 * list of strings. fromJson records in bit 0 of a mask whether the key appeared. If it did,
 * fromJson calls the primary constructor; otherwise it calls a cached reflected defaults
 * constructor so that landscape takes its declared default. toJson always writes the landscape
 * key.
 */
package com.valrato.modules.data.model.entity.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTrigger_Media_MediaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventTrigger.Media.MediaData>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("landscape")

    /**
     * The type is parameterized as List<String>, so Moshi parses a JSON array of strings, and a
     * JSON null gives null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "landscape")

    @Volatile
    private var constructorRef: Constructor<EventTrigger.Media.MediaData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EventTrigger.Media.MediaData"})"

    override fun fromJson(reader: JsonReader): EventTrigger.Media.MediaData {
        // null default values for null-safety
        var landscape: List<String>? = null
        // A bit stays set for each property missing from the JSON, so its default value is used.
        var mask0 = -1
        
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    landscape = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With a single property, a present key moves the mask from -1 to 0xfffffffe. An absent
        // key leaves it at -1 and takes the else branch.
        val result: EventTrigger.Media.MediaData = if (mask0 == 0xfffffffe.toInt()) {
            EventTrigger.Media.MediaData(
                landscape = landscape,
            )
        } else {
            // The lookup uses the erased List type plus the Int mask and the marker, and the
            // result is kept in constructorRef after first use.
            val localConstructor = constructorRef ?: EventTrigger.Media.MediaData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask, -1 here, makes the constructor use the default for landscape. The marker
            // argument is passed as null.
            localConstructor.newInstance(landscape, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: EventTrigger.Media.MediaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landscape")
        nullableListOfStringAdapter.toJson(writer, value.landscape)
        writer.endObject()
    }
}
