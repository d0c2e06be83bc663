/*
 * Maps MessageResponse to and from a JSON object with title and body keys, using a single nullable
 * String adapter for both. fromJson records the keys it finds in mask0. When a key is missing, it
 * falls back to a cached default-argument constructor, so an omitted key gives the empty-string
 * default while an explicit JSON null gives null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "title"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "MessageResponse" + ")"

    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    override fun fromJson(reader: JsonReader): MessageResponse {
        var title: String? = null
        var body: String? = null
        // Bit 0 tracks title and bit 1 tracks body; both start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than title and body are skipped with their values.
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reached only when both keys appeared, even if they held null.
        if (mask0 == 0xfffffffc.toInt()) {
            return MessageResponse(
                title = title,
                body = body
            )
        }
        val localConstructor: Constructor<MessageResponse>? =
            this.constructorRef
        // For {"body":"hi"}, mask0 ends as 0xfffffffd with bit 0 still set, so this constructor
        // gives title its default "" and body "hi".
        val constructor = localConstructor ?: MessageResponse::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(title, body, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: MessageResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        // Both keys are passed to the writer even when their values are null.
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

}
