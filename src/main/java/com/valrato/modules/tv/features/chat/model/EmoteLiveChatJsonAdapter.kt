/*
 * Reads and writes EmoteLiveChat as JSON with Moshi. fromJson walks the object's keys, hands each
 * known key to the Int or String adapter, and clears one bit of a mask per key seen. Unknown keys
 * are skipped. If both keys appeared, it calls the constructor directly. Otherwise it passes the
 * mask to Kotlin's default-argument constructor, so missing fields get their declared defaults.
 * toJson always writes both keys in the same order.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmoteLiveChatJsonAdapter(moshi: Moshi) : JsonAdapter<EmoteLiveChat>() {
    /**
     * selectName returns 0 for "id", 1 for "tid" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "tid"
    )

    /**
     * Looked up on the first partial object and stored so later decodes reuse it. Volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EmoteLiveChat>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmoteLiveChat)"
    }

    override fun fromJson(reader: JsonReader): EmoteLiveChat {
        var id: Int? = null
        var tid: String? = null
        // Starts with all bits set. Bit 0 tracks id and bit 1 tracks tid. A set bit means that
        // field is missing and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so id stays null rather than
                    // defaulting to 0.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields present: no defaults needed
        return if (mask0 == -4) {
            EmoteLiveChat(
                id = id,
                tid = tid
            )
        } else {
            // Matches the constructor signature (Integer, String, int mask, marker) that applies
            // defaults for the set mask bits.
            val localConstructor: Constructor<EmoteLiveChat> = constructorRef ?: EmoteLiveChat::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // Example: only "id" present gives mask -1 & ~1 = -2. Bit 1 is still set, so tid
            // becomes "".
            localConstructor.newInstance(id, tid, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmoteLiveChat?) {
        if (value_ == null) {
            // Calling toJson with a null value fails here unless the adapter is wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("tid")
        nullableStringAdapter.toJson(writer, value_.tid)
        writer.endObject()
    }
}
