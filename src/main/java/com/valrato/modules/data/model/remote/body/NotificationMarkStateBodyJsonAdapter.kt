/*
 * Converts NotificationMarkStateBody to and from a JSON object with the single key status.
 * fromJson reads status through a String adapter, clears bit 0 of a mask when the key appears, and
 * skips every other key. If the key was present, the public constructor is used. Otherwise a
 * cached reflective call to the synthetic defaults constructor lets status take its declared
 * default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMarkStateBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMarkStateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<NotificationMarkStateBody>? = null

    /**
     * 47 is the exact length of the result: 21 characters of prefix, 25 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("NotificationMarkStateBody").append(')') }

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): NotificationMarkStateBody {
        var status: String? = null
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
                    // Unlike a missing key, an explicit null status is rejected through
                    // Util.unexpectedNull, so the empty-string default covers only absence.
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationMarkStateBody(
                status = status!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NotificationMarkStateBody>
                    =
                    this.constructorRef ?:
                    NotificationMarkStateBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Here mask0 is still -1, so status, the only parameter, is filled from its default
            // and the null argument passed for it is not used.
            return localConstructor.newInstance(
                status,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationMarkStateBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
