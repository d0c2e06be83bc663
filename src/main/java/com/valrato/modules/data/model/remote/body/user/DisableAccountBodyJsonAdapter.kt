/*
 * Converts DisableAccountBody to and from a JSON object with the keys verify_token and client_id.
 * One string delegate adapter parses and writes both fields. fromJson clears bit 0 or bit 1 of
 * mask as each key is read. It then builds the object directly when both keys appeared, or through
 * the cached default-filling constructor otherwise. toJson writes both keys every time,
 * verify_token first.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisableAccountBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisableAccountBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "client_id")

    /**
     * Shared by both fields, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "verifyToken")

    @Volatile
    private var constructorRef: Constructor<DisableAccountBody>? = null

    override fun fromJson(reader: JsonReader): DisableAccountBody {
        var verifyToken: String? = null
        var clientId: String? = null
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
                    // A null for either key throws through Util.unexpectedNull, which names both
                    // the property and the JSON key.
                    verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken",
                        "verify_token", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "client_id", reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -1 and ~1 and ~2, which is -4.
        return if (mask == -4) {
            DisableAccountBody(
                verifyToken = verifyToken!!,
                clientId = clientId!!
            )
        } else {
            // Example: the body {"client_id":"x"} leaves mask at -2, so verifyToken gets its empty
            // default and clientId gets x; verifyToken is passed as null, but its set bit makes
            // the constructor ignore it.
            val localConstructor: Constructor<DisableAccountBody>? = constructorRef
            if (localConstructor == null) {
                val constructorRef = DisableAccountBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructor
            }.newInstance(
                verifyToken,
                clientId,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DisableAccountBody?) {
        // Throws for a null value instead of writing JSON null; callers that need null wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verify_token")
        stringAdapter.toJson(writer, value.verifyToken)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DisableAccountBody" + ")"
}
