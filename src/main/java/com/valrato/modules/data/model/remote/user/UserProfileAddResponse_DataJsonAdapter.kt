/*
 * A Moshi adapter for the nested data object, built like the outer adapter but with two fields.
 * fromJson reads profile_id and pin_type through one nullable-String adapter and clears a bit for
 * each key it sees. It builds Data directly when both keys appear, or through the cached synthetic
 * defaults constructor when either is missing. toJson writes both keys in order and refuses a null
 * value.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileAddResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileAddResponse.Data>() {
    /**
     * Index 0 is profile_id and 1 is pin_type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "pin_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "profileId")

    @Volatile
    private var constructorRef: Constructor<UserProfileAddResponse.Data>? =
        null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserProfileAddResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): UserProfileAddResponse.Data {
        var profileId: String? = null
        var pinType: String? = null
        // Bit 0 tracks profileId and bit 1 tracks pinType; a bit left set means the key was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pinType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: JSON with only pin_type leaves
        // mask -3, so profileId falls back to an empty string.
        return if (mask0 == 0xfffffffc.toInt()) {
            UserProfileAddResponse.Data(
                profileId = profileId,
                pinType = pinType
            )
        } else {
            // The parameter types must match the two Strings followed by the mask int and the
            // marker, which is the signature of the synthetic constructor; the lookup runs once
            // per adapter.
            val localConstructor: Constructor<UserProfileAddResponse.Data> =
                this.constructorRef ?: UserProfileAddResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                profileId,
                pinType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileAddResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        nullableStringAdapter.toJson(writer, value_.profileId)
        writer.name("pin_type")
        nullableStringAdapter.toJson(writer, value_.pinType)
        writer.endObject()
    }
}
