/*
 * Converts UserProfileResponse.Data.CurrentProfile to and from a JSON object with the keys
 * is_deleted and redirect_profile. Both values are read and written as nullable strings. fromJson
 * tracks which of the two keys appeared in a bitmask to choose between the plain constructor and a
 * reflective one that fills in defaults. toJson writes both keys back.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponse_Data_CurrentProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse.Data.CurrentProfile>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse.Data.CurrentProfile>? = null
    /**
     * Index 0 is is_deleted and index 1 is redirect_profile. This order matches the when branches
     * and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_deleted", "redirect_profile")
    /**
     * A single nullable String adapter serves both keys, because both properties are read as
     * String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isDeleted")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserProfileResponse.Data.CurrentProfile" + ")"

    override fun fromJson(reader: JsonReader): UserProfileResponse.Data.CurrentProfile {
        var isDeleted: String? = null
        var redirectProfile: String? = null
        // Bit 0 records is_deleted and bit 1 records redirect_profile. A key with a JSON null
        // value still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDeleted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    redirectProfile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys were present, mask0 is 0xFFFFFFFC with bits 0 and 1 clear.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            UserProfileResponse.Data.CurrentProfile(isDeleted, redirectProfile)
        } else {
            // For example, a body with only is_deleted leaves mask0 at 0xFFFFFFFD. Bit 1 stays
            // set, so redirectProfile takes its default.
            val localConstructor: Constructor<UserProfileResponse.Data.CurrentProfile> = this.constructorRef ?:
            UserProfileResponse.Data.CurrentProfile::class.java.getDeclaredConstructor(
                String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    isDeleted, redirectProfile, mask0, null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        profile: UserProfileResponse.Data.CurrentProfile?
    ) {
        // Null cannot be written directly here; callers must use nullSafe().
        if (profile == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_deleted")
        nullableStringAdapter.toJson(writer, profile.isDeleted)
        writer.name("redirect_profile")
        nullableStringAdapter.toJson(writer, profile.redirectProfile)
        writer.endObject()
    }
}
