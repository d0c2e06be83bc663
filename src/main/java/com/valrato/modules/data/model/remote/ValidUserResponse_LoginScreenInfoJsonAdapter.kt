/*
 * Converts a LoginScreenInfo to and from a JSON object with two nullable string keys,
 * pending_login_message and description. fromJson reads the keys in any order and notes each key
 * it sees in a bit mask. If a key is missing, it builds the object through the Kotlin
 * default-argument constructor, looked up once by reflection and then cached. toJson always writes
 * both keys.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that serializes/deserializes a
 * LoginScreenInfo (pending_login_message, description).
 */
class ValidUserResponse_LoginScreenInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidUserResponse.LoginScreenInfo>() {

    /**
     * Each key's position in this list is the index selectName returns: 0 for
     * pending_login_message, 1 for description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pending_login_message", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pendingLoginMessage")

    /**
     * Cached default-argument constructor; if two threads race, each at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ValidUserResponse.LoginScreenInfo>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ValidUserResponse.LoginScreenInfo)"

    override fun fromJson(reader: JsonReader): ValidUserResponse.LoginScreenInfo {
        reader.beginObject()
        var pendingLoginMessage: String? = null
        var description: String? = null
        // The mask starts with every bit set, and each key read clears its own bit, so a bit still
        // set marks a key absent from the JSON. A key given as JSON null still clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pendingLoginMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared, as for {"pending_login_message":"x","description":"y"}, means
        // every key was present, so no reflection is needed.
        if (mask == 0xfffffffc.toInt()) {
            return ValidUserResponse.LoginScreenInfo(pendingLoginMessage, description)
        }
        // For {"description":"y"}, the mask ends as 0xfffffffd; bit 0 stays set, so this
        // constructor uses the declared default for pendingLoginMessage.
        val ctor = constructorRef ?: (ValidUserResponse.LoginScreenInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        return ctor.newInstance(pendingLoginMessage, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ValidUserResponse.LoginScreenInfo?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pending_login_message")
        nullableStringAdapter.toJson(writer, value.pendingLoginMessage)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
