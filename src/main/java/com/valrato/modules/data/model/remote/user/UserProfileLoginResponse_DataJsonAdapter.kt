/*
 * Reads and writes UserProfileLoginResponse.Data as a JSON object through Moshi, in the same way
 * as the outer response adapter, but over seven string fields. fromJson matches each key by index
 * against options, reads it through one shared string adapter and clears that key's bit in mask.
 * When all seven keys were seen, it builds Data directly. Otherwise it calls the defaults
 * constructor by reflection, so each missing field becomes an empty string. toJson writes the
 * seven keys back in the order of options.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Any Data value nested in a response reaches this adapter through the outer adapter's
 * nullableDataAdapter, if Moshi resolves the Data type to it.
 */
class UserProfileLoginResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileLoginResponse.Data>() {

    /**
     * Index n here is the branch number in fromJson and the bit it clears. profile_type is index
     * 4, so it clears bit 4 (0xffffffef).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id",
            "name",
            "avatar_id",
            "avatar_url",
            "profile_type",
            "is_root",
            "pin_type")

    /**
     * This single String adapter reads and writes all seven fields; "profileId" is only the field
     * name handed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "profileId")

    /**
     * Holds the defaults constructor after the first fromJson call that misses a key. Later calls
     * reuse it instead of searching the class again.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfileLoginResponse.Data>? = null

    override fun fromJson(reader: JsonReader): UserProfileLoginResponse.Data {
        // Every bit starts set; each key found clears one bit. Only the low seven bits can ever be
        // cleared.
        var mask = 0xffffffff.toInt()
        var profileId: String? = null
        var name: String? = null
        var avatarId: String? = null
        var avatarUrl: String? = null
        var profileType: String? = null
        var isRoot: String? = null
        var pinType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key sent as JSON null clears its bit too, so that field stays null instead of
                // becoming "".
                0 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    avatarId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // The profile_type value is held as profileType and passed to Data's parameter
                    // named type.
                    profileType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // is_root is read as text like the rest; a JSON boolean here would not be read
                    // by a String adapter.
                    isRoot = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    pinType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is the value once the low seven bits are cleared, meaning every key was seen.
        // For example, a body with only profile_id and name gives 0xfffffffc; bits 2 to 6 stay
        // set, so avatarId through pinType become "" through the defaults constructor.
        if (mask == 0xffffff80.toInt()) {
            // All parameters present, no need for reflection.
            return UserProfileLoginResponse.Data(
                    profileId = profileId,
                    name = name,
                    avatarId = avatarId,
                    avatarUrl = avatarUrl,
                    type = profileType,
                    isRoot = isRoot,
                    pinType = pinType,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: UserProfileLoginResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Fields whose mask bit is clear take the value passed here, even when that value is
            // null. Fields whose bit is set ignore the null placeholder and take "".
            return constructor.newInstance(
                profileId,
                name,
                avatarId,
                avatarUrl,
                profileType,
                isRoot,
                pinType,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null Data cannot be written here. Every key is written even when its field is null, in the
     * same order as options.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileLoginResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profile_id")
        nullableStringAdapter.toJson(writer, value.profileId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("avatar_id")
        nullableStringAdapter.toJson(writer, value.avatarId)

        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)

        writer.name("profile_type")
        // The type field is written under profile_type, the same key fromJson reads it from, so a
        // round trip keeps the value.
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("is_root")
        nullableStringAdapter.toJson(writer, value.isRoot)

        writer.name("pin_type")
        nullableStringAdapter.toJson(writer, value.pinType)

        writer.endObject()
    }

    /**
     * 51 is the exact length of the resulting text, which is the 46 characters for the outer
     * response plus ".Data".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserProfileLoginResponse.Data").append(')')
    }
}
