/*
 * Reads and writes EventTrigger.Button as a JSON object whose "text" key maps to text and whose
 * "link_ott" key maps to link. fromJson accepts the keys in any order, skips unknown ones and
 * records in a bitmask which keys appeared. It uses the primary constructor when both keys
 * appeared and a reflected defaults constructor otherwise. toJson writes both keys in that fixed
 * order.
 */
package com.valrato.modules.data.model.entity.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTrigger_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<EventTrigger.Button>() {
    /**
     * selectName returns the index in this list: 0 for text, 1 for link_ott, -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "link_ott")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<EventTrigger.Button>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EventTrigger.Button"})"

    override fun fromJson(reader: JsonReader): EventTrigger.Button {
        // null default values for null-safety
        var text: String? = null
        var link: String? = null
        // A bit stays set for each property missing from the JSON, so its default value is used.
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks text as present even for a JSON null, so an explicit
                    // null overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -1 & ~1 & ~2 = 0xfffffffc. With only text present the
        // mask is 0xfffffffe and the else branch runs.
        val result: EventTrigger.Button = if (mask0 == 0xfffffffc.toInt()) {
            EventTrigger.Button(
                text = text,
                link = link,
            )
        } else {
            // Kotlin's defaults constructor applies the declared default for each bit still set.
            // It is cached after the first lookup.
            val localConstructor = constructorRef ?: EventTrigger.Button::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(text, link, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: EventTrigger.Button?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("link_ott")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
