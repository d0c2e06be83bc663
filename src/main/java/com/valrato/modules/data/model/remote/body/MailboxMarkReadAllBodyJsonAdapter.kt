/*
 * Converts MailboxMarkReadAllBody to and from a JSON object with the single key inbox_ids, handing
 * the list itself to a Moshi adapter for List<String>. fromJson clears bit 0 of a mask when the
 * key is seen and skips any other key. If the key was present, it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor, cached after the first reflective lookup,
 * so inboxIds takes its default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MailboxMarkReadAllBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MailboxMarkReadAllBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inbox_ids")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "inboxIds")

    @Volatile
    private var constructorRef: Constructor<MailboxMarkReadAllBody>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MailboxMarkReadAllBody").append(')') }

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): MailboxMarkReadAllBody {
        var inboxIds: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here: an explicit JSON null is kept and passed to the
                    // constructor in place of the emptyList() default. An absent key leaves bit 0
                    // set and gets the default.
                    inboxIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which is the only value mask0 can hold once
        // inbox_ids was read.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MailboxMarkReadAllBody(
                inboxIds = inboxIds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MailboxMarkReadAllBody>
                    =
                    this.constructorRef ?:
                    MailboxMarkReadAllBody::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                inboxIds,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * The inbox_ids name is written even when the list is null, and the null is passed on to the
     * list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MailboxMarkReadAllBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inbox_ids")
        nullableListOfStringAdapter.toJson(writer, value_.inboxIds)
        writer.endObject()
    }
}
