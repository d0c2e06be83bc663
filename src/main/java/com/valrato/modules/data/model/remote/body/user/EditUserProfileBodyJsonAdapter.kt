/*
 * Reads and writes EditUserProfileBody as a JSON object with Moshi, using one String adapter for
 * all five fields. fromJson walks the object's keys, stores each known value and clears that
 * field's bit in mask0, then compares the mask to see whether every field was present. If so, the
 * constructor runs directly. Otherwise the defaults constructor is found once by reflection,
 * cached in constructorRef and given the mask, so absent fields become empty strings. toJson
 * always writes all five keys in declaration order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class EditUserProfileBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditUserProfileBody>() {
    /**
     * Positions here match the case numbers in fromJson and the bit each field clears, from name
     * at bit 0 through pin at bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar_id",
            "avatar_url", "profile_type", "pin")

    /**
     * Shared by all five fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    @Volatile
    private var constructorRef: Constructor<EditUserProfileBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EditUserProfileBody"})"

    override fun fromJson(reader: JsonReader): EditUserProfileBody {
        var name: String? = null
        var avatarId: String? = null
        var avatarUrl: String? = null
        var profileType: String? = null
        var pin: String? = null
        // Starts with every bit set; a bit still set after the loop means that field was not read
        // and should take its default.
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
                    // A JSON null here throws rather than using the empty-string default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    avatarId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("avatarId", "avatar_id", reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    profileType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profileType", "profile_type", reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
            }
        }
        reader.endObject()
        // With all five bits cleared, -1 becomes 0xffffffe0. Example: JSON holding only name and
        // pin clears bits 0 and 4, giving 0xffffffee, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditUserProfileBody(
                name = name as String,
                avatarId = avatarId as String,
                avatarUrl = avatarUrl as String,
                profileType = profileType as String,
                pin = pin as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EditUserProfileBody> = this.constructorRef ?:
            EditUserProfileBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // In that example, the still-set bits 1, 2 and 3 make avatarId, avatarUrl and
            // profileType empty strings, and their null arguments here are ignored.
            return localConstructor.newInstance(
                name,
                avatarId,
                avatarUrl,
                profileType,
                pin,
                mask0,
                null)
        }
    }

    /**
     * A null value throws; callers writing nullable values must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EditUserProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("avatar_id")
        stringAdapter.toJson(writer, value_.avatarId)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("profile_type")
        stringAdapter.toJson(writer, value_.profileType)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
