/*
 * Converts LastWillMessagePayload to and from JSON objects whose only known key is "msg". fromJson
 * matches keys through options and records in mask0 whether msg was seen. It then builds the
 * payload directly, or, when msg is absent, through a cached reflective constructor so the class
 * default applies. toJson writes msg from the message field.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastWillMessagePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastWillMessagePayload>() {
    /**
     * selectName returns 0 for "msg" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "message"
        )

    @Volatile
    private var constructorRef: Constructor<LastWillMessagePayload>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("LastWillMessagePayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): LastWillMessagePayload {
        var mutable_message: String? = null
        // Bit 0 set means message was not read; starting at -1 marks every parameter absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields never fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mutable_message = stringAdapter.fromJson(reader)
                    if (mutable_message == null) {
                        // An explicit "msg": null is rejected rather than falling back to
                        // "offline".
                        throw Util.unexpectedNull(
                            "message",
                            "msg",
                            reader
                        )
                    }
                    // Mark the defaulted parameter as present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning message was read. For example, {"x":1} leaves mask0
        // at -1 and takes the else branch.
        return if (mask0 == -2) {
            LastWillMessagePayload(
                message = mutable_message!!
            )
        } else {
            // Reflective access is eliminated except for only the exotic case where a field has been
            // skipped
            @Suppress("UNCHECKED_CAST")
            var localConstructorRef = constructorRef
            if (localConstructorRef === null) {
                // Looks up Kotlin's defaults constructor, which takes the values, a mask Int and a
                // marker. After the first success the lookup is reused; concurrent first calls may
                // each repeat it.
                localConstructorRef = LastWillMessagePayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // A null message with mask -1 makes the constructor apply the default "offline".
            localConstructorRef.newInstance(
                mutable_message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LastWillMessagePayload?) {
        // Null values are rejected; nullSafe() must wrap this adapter when null has to be written.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
