/*
 * Converts the verify-token body to and from a one-key JSON object. fromJson reads verify_token,
 * skips unknown keys and records whether the key appeared in a one-bit mask. If the key was
 * present it builds the object directly. If it was absent it goes through a cached reflective
 * defaults constructor, so the token becomes empty. toJson writes the token unconditionally.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetListDeviceBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetListDeviceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "verifyToken"
    )

    /**
     * Looked up once, then reused by later reads that lack verify_token.
     */
    @Volatile
    private var constructorRef: Constructor<GetListDeviceBody>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetListDeviceBody").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetListDeviceBody {
        var verifyToken: String? = null
        // Bit 0 stays set until verify_token is read; set means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verifyToken = stringAdapter.fromJson(reader)
                    if (verifyToken == null) {
                        // An explicit null throws instead of defaulting to empty.
                        throw Util.unexpectedNull("verifyToken", "verify_token", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present; an empty object {} leaves the mask
        // at -1, and reflection fills in the default.
        if (mask0 == -2) {
            return GetListDeviceBody(
                verifyToken = verifyToken!!
            )
        } else {
            val localConstructor: Constructor<GetListDeviceBody>? = this.constructorRef
            return (localConstructor ?: GetListDeviceBody::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }).newInstance(
                verifyToken,/* java.lang.String */
                mask0,/* int */
                null/* Constructor marker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetListDeviceBody?) {
        // A null value is rejected here; nullable values need the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verify_token")
        this.stringAdapter.toJson(writer, value.verifyToken)
        writer.endObject()
    }
}
