/*
 * Moshi adapter for CreatePinBody. fromJson marks each key it sees by clearing a mask bit, then
 * calls the primary constructor if all three keys arrived, or else the cached default-arguments
 * constructor. toJson always writes all three keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatePinBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePinBody>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns match these keys, and mask bits 0x01, 0x02
     * and 0x04, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pin",
        "confirm_pin",
        "client_id"
    )

    /**
     * Shared by all three fields; "pin" is only the field name used in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pin")

    @Volatile
    private var constructorRef: Constructor<CreatePinBody>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("CreatePinBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreatePinBody {
        reader.beginObject()
        var pin: String? = null
        var confirmPin: String? = null
        var clientId: String? = null
        // A set bit marks a key not yet seen. Example: {"pin":"1234","confirm_pin":"1234"} clears
        // 0x01 and 0x02, leaving 0xfffffffc.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pin = stringAdapter.fromJson(reader)
                    // A JSON null is an error here, not a request for the default.
                    if (pin == null) {
                        throw Util.unexpectedNull("pin", "pin", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    confirmPin = stringAdapter.fromJson(reader)
                    if (confirmPin == null) {
                        throw Util.unexpectedNull("confirmPin", "confirm_pin", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "client_id", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means the three low bits are cleared, so all locals are set. The example's
        // 0xfffffffc fails this test and takes the reflective path.
        if (mask == 0xfffffff8.toInt()) {
            return CreatePinBody(
                pin = pin!!,
                confirmPin = confirmPin!!,
                clientId = clientId!!,
            )
        } else {
            // Each set bit makes this constructor ignore the passed null and use the empty-string
            // default. In the example, clientId (bit 0x04) becomes "".
            val localConstructor: Constructor<CreatePinBody> = this.constructorRef ?:
            CreatePinBody::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(pin, confirmPin, clientId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreatePinBody?) {
        // Throws before beginObject, so nothing is written for a null body.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("confirm_pin")
        stringAdapter.toJson(writer, value_.confirmPin)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }
}
