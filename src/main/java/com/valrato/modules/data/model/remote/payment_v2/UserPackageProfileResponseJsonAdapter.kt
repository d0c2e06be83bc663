/*
 * Converts between JSON objects and UserPackageProfileResponse for Moshi, mapping the keys
 * msg_code, msg_content and msg_data onto the msgCode, msgContent and data properties. fromJson
 * reads the object once, stores each known key's value through a delegate adapter and clears one
 * bit of a local mask for each key it sees. When the object ends, the mask picks either the plain
 * constructor or a reflective one that lets absent properties take their defaults. toJson writes
 * the three keys in a fixed order through the same delegates. The reflective constructor is looked
 * up on first need and kept in constructorRef for later calls.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPackageProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPackageProfileResponse>() {
    /**
     * The position of each name is the number selectName returns, so this list must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content", "msg_data")

    /**
     * The last argument only names the property in Moshi's error messages, and this one adapter
     * serves both string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msgCode")

    private val nullableUserPackageProfileDataAdapter:
            JsonAdapter<UserPackageProfileResponse.UserPackageProfileData?> =
        moshi.adapter(UserPackageProfileResponse.UserPackageProfileData::class.java, emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<UserPackageProfileResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UserPackageProfileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserPackageProfileResponse {
        var msgCode: String? = null
        var msgContent: String? = null
        var msgData: UserPackageProfileResponse.UserPackageProfileData? = null
        // All bits start set, and bits 0, 1 and 2 stand for msg_code, msg_content and msg_data. A
        // key clears its bit even when its value is JSON null, so an explicit null is passed on
        // rather than the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys must have both name and value consumed, or the next hasNext and
                    // selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()

                }
                1 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()

                }
                2 -> {
                    msgData = nullableUserPackageProfileDataAdapter.fromJson(reader)
                    mask = mask and 4.inv()

                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so every key appeared. With only msg_code and
        // msg_data the mask is -1 & ~1 & ~4 = -6, and because bit 1 stays set msgContent takes its
        // default.
        if (mask == -8) {
            return UserPackageProfileResponse(msgCode, msgContent, msgData)
        } else {
            // Fields missing from the JSON take their defaults through the synthetic constructor.
            val localConstructor: Constructor<UserPackageProfileResponse> =
                    this.constructorRef ?:
                    UserPackageProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, UserPackageProfileResponse.UserPackageProfileData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(msgCode, msgContent, msgData, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: UserPackageProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_code")
        this.nullableStringAdapter.toJson(writer, value_.msgCode)
        writer.name("msg_content")
        this.nullableStringAdapter.toJson(writer, value_.msgContent)
        writer.name("msg_data")
        this.nullableUserPackageProfileDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
