/*
 * Converts EditPinUserProfileBody to and from a JSON object with a single "pin" key using Moshi.
 * fromJson records in mask0 whether "pin" appeared. It then either calls the constructor directly
 * or reflectively calls the defaults constructor, so the class's own default fills a missing pin.
 * toJson writes the pin back.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class EditPinUserProfileBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditPinUserProfileBody>() {
    /**
     * Index 0 here is the case 0 branch in fromJson; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "pin")

    @Volatile
    private var constructorRef: Constructor<EditPinUserProfileBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EditPinUserProfileBody"})"

    override fun fromJson(reader: JsonReader): EditPinUserProfileBody {
        var pin: String? = null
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
                    // A JSON null for pin throws rather than falling back to the default.
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                    // Assigned rather than masked, so a repeated "pin" key only overwrites pin and
                    // leaves the mask at 0xfffffffe.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditPinUserProfileBody(
                pin = pin as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EditPinUserProfileBody> = this.constructorRef ?:
            EditPinUserProfileBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 is still -1 here, so its set bit 0 tells the constructor to ignore the null
            // pin and use its default.
            return localConstructor.newInstance(
                pin,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditPinUserProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
