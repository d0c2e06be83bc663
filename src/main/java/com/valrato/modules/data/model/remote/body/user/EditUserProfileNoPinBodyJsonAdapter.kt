/*
 * Maps EditUserProfileNoPinBody to and from a JSON object through Moshi, sharing one String
 * adapter across its four fields. fromJson records each field it reads by clearing a bit in mask0.
 * If the low four bits are all cleared, every field came from the JSON and the constructor is
 * called directly; otherwise a cached reflective defaults constructor fills the rest with empty
 * strings. toJson writes all four keys every time.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class EditUserProfileNoPinBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditUserProfileNoPinBody>() {
    /**
     * A "pin" key is not in this list, so selectName returns -1 for it and its value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar_id",
            "avatar_url", "profile_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    @Volatile
    private var constructorRef: Constructor<EditUserProfileNoPinBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EditUserProfileNoPinBody"})"

    override fun fromJson(reader: JsonReader): EditUserProfileNoPinBody {
        var name: String? = null
        var avatarId: String? = null
        var avatarUrl: String? = null
        var profileType: String? = null
        // Bits 0 to 3 stand for name, avatarId, avatarUrl and profileType; a bit still set after
        // the loop marks that field as absent.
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
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    // Repeating a key overwrites the earlier value and clears the same bit again,
                    // so the last value wins.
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
            }
        }
        reader.endObject()
        // Four cleared bits turn -1 into 0xfffffff0. Example: JSON with only profile_type leaves
        // 0xfffffff7, so the reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditUserProfileNoPinBody(
                name = name as String,
                avatarId = avatarId as String,
                avatarUrl = avatarUrl as String,
                profileType = profileType as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EditUserProfileNoPinBody> = this.constructorRef ?:
            EditUserProfileNoPinBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter; set bits make the constructor ignore the matching null arguments.
            return localConstructor.newInstance(
                name,
                avatarId,
                avatarUrl,
                profileType,
                mask0,
                null)
        }
    }

    /**
     * A null value throws; every field is written, even one holding the empty-string default.
     */
    override fun toJson(writer: JsonWriter, value_: EditUserProfileNoPinBody?) {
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
        writer.endObject()
    }
}
