/*
 * Converts CreatePasswordBody to and from a JSON object with Moshi. Reading matches each key
 * against options by index and decodes its value through the shared String adapter. It also clears
 * one bit of a mask for each field it sees. Once the object closes, the mask decides the
 * constructor: the primary one when every field arrived, otherwise the default-arguments
 * constructor, which is found once by reflection and cached in constructorRef. Writing emits all
 * six keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatePasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePasswordBody>() {

    /**
     * The key order fixes the indexes selectName returns, so cases 0 to 5 and mask bits 0x01 to
     * 0x20 must keep this same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone",
            "client_id",
            "country_code",
            "password",
            "confirm_password",
            "verify_token",
        )

    /**
     * One String adapter serves all six fields; "phone" is only the field name Moshi uses in its
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone",
        )

    @Volatile
    private var constructorRef: Constructor<CreatePasswordBody>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreatePasswordBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePasswordBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        var password: String? = null
        var confirmPassword: String? = null
        var verifyToken: String? = null
        // All bits start set, and each decoded field clears its own bit, so a set low bit means
        // that key never appeared. Example: only phone and password arrive, so 0x01 and 0x08 are
        // cleared, giving 0xfffffff6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    phone = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default, since
                    // the property is non-null.
                    if (phone == null) {
                        throw Util.unexpectedNull(
                            "phone",
                            "phone",
                            reader,
                        )
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull(
                            "clientId",
                            "client_id",
                            reader,
                        )
                    }
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull(
                            "countryCode",
                            "country_code",
                            reader,
                        )
                    }
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull(
                            "password",
                            "password",
                            reader,
                        )
                    }
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    confirmPassword = stringAdapter.fromJson(reader)
                    if (confirmPassword == null) {
                        throw Util.unexpectedNull(
                            "confirmPassword",
                            "confirm_password",
                            reader,
                        )
                    }
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    verifyToken = stringAdapter.fromJson(reader)
                    if (verifyToken == null) {
                        throw Util.unexpectedNull(
                            "verifyToken",
                            "verify_token",
                            reader,
                        )
                    }
                    mask = mask and 0x00000020.inv()
                }

                else -> {}
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with the low six bits cleared, reached only when all six keys were
        // present, so every !! holds.
        if (mask == 0xffffffc0.toInt()) {
            return CreatePasswordBody(
                phone = phone!!,
                clientId = clientId!!,
                countryCode = countryCode!!,
                password = password!!,
                confirmPassword = confirmPassword!!,
                verifyToken = verifyToken!!,
            )
        } else {
            // This constructor takes the six values, the mask and a marker. For each set bit it
            // ignores the passed null and uses the empty-string default. In the phone-and-password
            // example, the other four fields become "".
            val localConstructor: Constructor<CreatePasswordBody> = this.constructorRef ?:
            CreatePasswordBody::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(phone, clientId, countryCode, password, confirmPassword, verifyToken, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreatePasswordBody?) {
        if (value_ == null) {
            // Throws before anything is written, so the writer is left untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is the empty default, in the same order as
        // options.
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("confirm_password")
        stringAdapter.toJson(writer, value_.confirmPassword)
        writer.name("verify_token")
        stringAdapter.toJson(writer, value_.verifyToken)
        writer.endObject()
    }
}
