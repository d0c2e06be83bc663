/*
 * Converts LoginUserProfileBody to and from a JSON object keyed profile_id and pin, using one
 * String adapter. fromJson records each key it reads by clearing a mask bit. With both keys
 * present it calls the primary constructor. Otherwise the mask goes to a cached default-argument
 * constructor, and each absent field stays an empty string. toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginUserProfileBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginUserProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profile_id",
        "pin"
    )

    /**
     * The name argument only appears in Moshi's error messages; the same adapter reads and writes
     * both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profileId"
    )

    @Volatile
    private var constructorRef: Constructor<LoginUserProfileBody>? = null

    /**
     * 42 is the exact result length: 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginUserProfileBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginUserProfileBody {
        var profileId: String? = null
        var pin: String? = null
        // Bit 0 tracks profileId and bit 1 tracks pin, so reading both leaves 0xfffffffc.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws JsonDataException instead of keeping the empty default.
                    profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
                        "profile_id", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
                        reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == 0xfffffffc.toInt()) {
            return LoginUserProfileBody(profileId as String, pin as String)
        }
        // Example: with only pin present the mask is 0xfffffffd, and its set bit 0 tells the
        // constructor to give profileId its "" default.
        val localConstructor = constructorRef ?: LoginUserProfileBody::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        return localConstructor.newInstance(profileId,
            pin,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: LoginUserProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
