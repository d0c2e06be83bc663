/*
 * Converts AddUserProfileBody to and from JSON with Moshi, using one shared String adapter for all
 * five keys. fromJson records the keys it sees in a bitmask and rejects any key whose value is
 * JSON null, because every field is non-null. If all five keys appear it calls the constructor
 * directly. Otherwise it looks up the default-arguments constructor once by reflection, caches it,
 * and passes the mask so omitted fields become empty strings.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddUserProfileBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddUserProfileBody>() {
    /**
     * Index order runs from 0 for name to 4 for pin and must match the when branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar_id", "avatar_url",
        "profile_type", "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<AddUserProfileBody>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddUserProfileBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddUserProfileBody {
        var name: String? = null
        var avatarId: String? = null
        var avatarUrl: String? = null
        var profileType: String? = null
        var pin: String? = null
        // One bit per field; a cleared bit means the field was read, a set bit means it takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys, which return index -1, are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws through Util.unexpectedNull, which names both the
                    // property and the JSON key. It does not fall back to the default.
                    name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    avatarId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("avatarId", "avatar_id", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    profileType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("profileType", "profile_type", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    pin = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pin", "pin", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has the five low bits cleared, which means every key was read. The casts
        // below cannot fail because each variable was assigned only non-null values.
        if (mask == 0xFFFFFFE0.toInt()) {
            return AddUserProfileBody(
                name = name as String,
                avatarId = avatarId as String,
                avatarUrl = avatarUrl as String,
                profileType = profileType as String,
                pin = pin as String
            )
        }
        // Example: {"name":"A"} leaves mask 0xFFFFFFFE. The reflected constructor receives null
        // for the other four fields and replaces them with empty strings because their bits are
        // still set.
        val localConstructor = this.constructorRef ?:
        run {
            // The parameters are five Strings, an int mask and the marker type. This list must
            // follow the data class's fields in order.
            val localConstructor =
                AddUserProfileBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = localConstructor
            localConstructor
        }
        return localConstructor.newInstance(
            name,
            avatarId,
            avatarUrl,
            profileType,
            pin,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddUserProfileBody?
    ) {
        // Null input throws, so wrap the adapter in nullSafe() to write a nullable body.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("avatar_id")
        stringAdapter.toJson(writer, value.avatarId)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("profile_type")
        stringAdapter.toJson(writer, value.profileType)
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}
