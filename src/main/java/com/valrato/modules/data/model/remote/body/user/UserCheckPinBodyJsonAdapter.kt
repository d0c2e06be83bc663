/*
 * Converts between JSON objects and UserCheckPinBody for Moshi. Keys are matched by index, and
 * each key that is read clears its bit in a mask. A full mask calls the constructor directly;
 * otherwise a cached reflective default-argument constructor fills in the missing fields.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCheckPinBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCheckPinBody>() {
    /**
     * Index order (client_id 0 through verify_token 3) must match the when branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_id", "type", "pin", "verify_token"
    )

    /**
     * One adapter serves all four fields, since each is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "clientId"
    )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<UserCheckPinBody>? = null

    /**
     * 38 is the exact length: 21 prefix characters, 16 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserCheckPinBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCheckPinBody {
        var clientId: String? = null
        var type: String? = null
        var pin: String? = null
        var verifyToken: String? = null
        // Clearing bits 1, 2, 4 and 8 records which of the four keys were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null throws even though the field has a default; only an absent key
                    // falls back to it.
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientId", "client_id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pin", "pin", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verifyToken",
                        "verify_token",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays too, keeping the reader on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body without pin leaves -16 or 4 = -12 and takes the reflective path.
        if (mask0 == -16) {
            // All parameters with default values are present, invoke the constructor directly
            return UserCheckPinBody(
                clientId = clientId as String,
                type = type as String,
                pin = pin as String,
                verifyToken = verifyToken as String
            )
        }
        // Missing fields are passed as null; the constructor substitutes the declared default for
        // each one whose mask bit is set.
        return constructorRef?.newInstance(
            clientId, type, pin, verifyToken,
            mask0, null
        ) ?: UserCheckPinBody::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }.newInstance(
            clientId,
            type,
            pin,
            verifyToken,
            mask0,
            null
        )
    }

    /**
     * Callers who need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, body: UserCheckPinBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, body.clientId)
        writer.name("type")
        stringAdapter.toJson(writer, body.type)
        writer.name("pin")
        stringAdapter.toJson(writer, body.pin)
        writer.name("verify_token")
        stringAdapter.toJson(writer, body.verifyToken)
        writer.endObject()
    }
}
