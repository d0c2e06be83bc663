/*
 * Moshi adapter for UserPackageProfileResponse.UserPackageProfileData that maps the phone and
 * benefit_info keys onto the phone and benefitInfo strings. fromJson clears one mask bit for each
 * known key and skips all other keys. When the object ends, it calls the plain constructor if both
 * keys were seen, or else a cached reflective constructor so that absent properties take their
 * defaults. toJson writes both keys in the same order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPackageProfileResponse_UserPackageProfileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPackageProfileResponse.UserPackageProfileData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "benefit_info")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<UserPackageProfileResponse.UserPackageProfileData>?
            = null

    /**
     * Capacity 71 is the exact length of the result: 21 characters of prefix, 49 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("UserPackageProfileResponse.UserPackageProfileData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserPackageProfileResponse.UserPackageProfileData {
        var phone: String? = null
        var benefitInfo: String? = null
        // Bit 0 marks phone and bit 1 marks benefit_info. If a key is repeated in the input, the
        // later value overwrites the earlier one and clearing the bit again changes nothing.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()

                }
                1 -> {
                    benefitInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()

                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. If only phone arrives the mask is -2, so bit 1 stays
        // set and benefitInfo takes its default.
        if (mask == -4) {
            return UserPackageProfileResponse.UserPackageProfileData(phone, benefitInfo)
        } else {
            // Fields missing from the JSON take their defaults through the synthetic constructor.
            val localConstructor:
                    Constructor<UserPackageProfileResponse.UserPackageProfileData> =
                    this.constructorRef ?:
                    UserPackageProfileResponse.UserPackageProfileData::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask is passed unchanged, and the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(phone, benefitInfo, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter,
            value_: UserPackageProfileResponse.UserPackageProfileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        // Whether a null phone is written, or dropped together with its name, depends on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("benefit_info")
        this.nullableStringAdapter.toJson(writer, value_.benefitInfo)
        writer.endObject()
    }
}
