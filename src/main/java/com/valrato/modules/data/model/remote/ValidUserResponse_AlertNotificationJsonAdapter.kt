/*
 * Converts between ValidUserResponse.AlertNotification and JSON objects with "title" and
 * "description" string keys. fromJson tracks which keys appeared in a bit mask and uses the plain
 * constructor only when both were seen. Otherwise it uses a cached reflected constructor so that
 * absent properties keep their defaults. toJson always writes both keys, title first.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserResponse_AlertNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidUserResponse.AlertNotification>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ValidUserResponse.AlertNotification>? = null

    /**
     * Capacity 57 matches the output length: 21 characters of prefix, 35 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ValidUserResponse.AlertNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidUserResponse.AlertNotification {
        var title: String? = null
        var description: String? = null
        // Bit 0 is cleared by title and bit 1 by description; an explicit JSON null still clears
        // the bit and so replaces the default with null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with only "title" the mask ends as 0xfffffffd, bit 1 is still set, and
        // description falls to its default through the constructor below.
        if (mask == 0xfffffffc.toInt()) {
            return ValidUserResponse.AlertNotification(
                    title = title,
                    description = description)
        }
        // The lookup runs once per adapter instance; the trailing null fills the marker parameter
        // of Kotlin's default-argument constructor.
        val localConstructor: Constructor<ValidUserResponse.AlertNotification> =
                this.constructorRef ?: ValidUserResponse.AlertNotification::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                title,
                description,
                mask,
        null)
    }

    override fun toJson(writer: JsonWriter, value_: ValidUserResponse.AlertNotification?) {
        // Writing a top-level null throws; property values that are null are still passed to the
        // nullable string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
