/*
 * Converts SubmitMessage objects to and from JSON objects with "title" and "description" keys,
 * both handled as nullable strings through one shared adapter. fromJson records in a bit mask
 * which keys appeared. If both appeared, it calls the ordinary constructor; otherwise it calls the
 * constructor that takes a mask, found by reflection and cached in constructorRef. toJson always
 * writes both keys in the same order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class SubmitMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitMessage>() {
    /**
     * The index order here must match the when branches in fromJson: "title" is 0 and
     * "description" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<SubmitMessage>? = null

    /**
     * The capacity of 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "SubmitMessage" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SubmitMessage").append(')') }

    override fun fromJson(reader: JsonReader): SubmitMessage {
        var title: String? = null
        var description: String? = null
        // Each property read clears its bit; any bit left set means that property falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves binary ...11111100, which is -4. A key given as JSON null
        // still clears its bit, so null is passed on instead of the default.
        if (mask0 == -4) {
            return SubmitMessage(
                title = title,
                description = description
            )
        } else {
            // Example: if only "title" is present, mask0 is -2, and the set bit 1 makes the
            // constructor use the default for description. The trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<SubmitMessage> = this.constructorRef ?:
            SubmitMessage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: SubmitMessage?) {
        // A null top-level value is rejected here; null property values are still handed to the
        // nullable adapters below.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, `value`.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.endObject()
    }
}
