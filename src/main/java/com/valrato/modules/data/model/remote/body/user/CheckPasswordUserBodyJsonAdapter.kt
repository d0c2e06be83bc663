/*
 * Converts CheckPasswordUserBody to and from JSON through Moshi. It uses a single "passcode" key,
 * a one-bit mask to detect absence, and a cached defaults constructor for that case.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckPasswordUserBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckPasswordUserBody>() {
    /**
     * Index 0 from selectName means "passcode"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passcode")

    @Volatile
    private var constructorRef: Constructor<CheckPasswordUserBody>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CheckPasswordUserBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckPasswordUserBody {
        reader.beginObject()
        var passcode: String? = null
        var mask0 = -1
        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of falling back to the empty default.
                    passcode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("passcode", "passcode", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so passcode was read and is non-null.
        if (mask0 == -2) {
            return CheckPasswordUserBody(
                    passcode = passcode as String
            )
        } else {
            // The key was absent, so the mask stays -1 and the constructor substitutes the
            // empty-string default for the null passed in.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef =
                    (this.constructorRef ?: CheckPasswordUserBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
            return this.constructorRef!!.newInstance(
                    passcode,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws here; nullable use needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CheckPasswordUserBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("passcode")
        stringAdapter.toJson(writer, value_.passcode)
        writer.endObject()
    }
}
