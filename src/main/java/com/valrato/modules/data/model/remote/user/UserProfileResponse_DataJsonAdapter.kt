/*
 * Converts UserProfileResponse.Data to and from a JSON object with the keys profiles, meta_data
 * and current_profile. It follows the same pattern as the parent response adapter. fromJson
 * collects each key into a local variable and clears that key's bit in a mask. A complete object
 * uses the direct constructor, and a partial one uses a cached reflective constructor that fills
 * in the missing defaults. toJson writes all three keys back.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse.Data>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse.Data>? = null
    /**
     * The positions 0 to 2 in this list match the when branches and bits 0 to 2 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profiles", "meta_data", "current_profile")
    /**
     * Requests the parameterized type List<Profile>, so each list element is converted by the
     * Profile adapter that Moshi supplies.
     */
    private val nullableListOfProfileAdapter: JsonAdapter<List<UserProfileResponse.Data.Profile>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserProfileResponse.Data.Profile::class.java),
            emptySet(), "profiles"
        )
    private val nullableMetaDataAdapter: JsonAdapter<UserProfileResponse.Data.MetaData?> =
        moshi.adapter(UserProfileResponse.Data.MetaData::class.java, emptySet(), "metaData")
    private val nullableCurrentProfileAdapter: JsonAdapter<UserProfileResponse.Data.CurrentProfile?> =
            moshi.adapter(UserProfileResponse.Data.CurrentProfile::class.java, emptySet(), "currentProfile")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserProfileResponse.Data" + ")"

    override fun fromJson(reader: JsonReader): UserProfileResponse.Data {
        var profiles: List<UserProfileResponse.Data.Profile>? = null
        var metaData: UserProfileResponse.Data.MetaData? = null
        var currentProfile: UserProfileResponse.Data.CurrentProfile? = null
        // Only the low three bits matter: bit 0 is profiles, bit 1 is meta_data and bit 2 is
        // current_profile.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profiles = nullableListOfProfileAdapter.fromJson(reader)
                    // For example, -1 and 0xFFFFFFFE gives 0xFFFFFFFE, so profiles now counts as
                    // present, even if its JSON value was null.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    metaData = nullableMetaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    currentProfile = nullableCurrentProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped without error, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys seen, bits 0 to 2 are clear and mask0 equals 0xFFFFFFF8.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            UserProfileResponse.Data(profiles, metaData, currentProfile)
        } else {
            // For example, a body with only profiles leaves mask0 at 0xFFFFFFFE. Bits 1 and 2 stay
            // set, so metaData and currentProfile take their declared defaults.
            val localConstructor: Constructor<UserProfileResponse.Data> = this.constructorRef ?:
            UserProfileResponse.Data::class.java.getDeclaredConstructor(
                List::class.java, UserProfileResponse.Data.MetaData::class.java,
                UserProfileResponse.Data.CurrentProfile::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    profiles, metaData, currentProfile, mask0, null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        data: UserProfileResponse.Data?
    ) {
        // Null is rejected rather than written. Wrap the adapter with nullSafe() to allow null
        // values.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profiles")
        nullableListOfProfileAdapter.toJson(writer, data.profiles)
        writer.name("meta_data")
        nullableMetaDataAdapter.toJson(writer, data.metaData)
        writer.name("current_profile")
        nullableCurrentProfileAdapter.toJson(writer, data.currentProfile)
        writer.endObject()
    }
}
