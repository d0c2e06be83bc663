/*
 * Reads and writes ResetPasswordBody as a JSON object of seven string fields with snake_case keys.
 * fromJson reads each known key through the one String adapter and clears that key's bit in a
 * mask. The finished mask picks either the plain constructor or the default-argument constructor,
 * which is looked up by reflection and cached in constructorRef. toJson writes all seven keys in
 * the order of options.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetPasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordBody>() {
    override fun toString(): String {
        // 39 is the exact length of the result: 21 characters of prefix, 17 of the name and one
        // closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ResetPasswordBody")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ResetPasswordBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        var password: String? = null
        var confirmPassword: String? = null
        var verifyToken: String? = null
        var pushRegId: String? = null
        reader.beginObject()
        // Starts with every bit set. Bit n is cleared once the field at options index n is read,
        // so each bit still set marks an absent field.
        var mask0 = -1
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both its name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception from Util.unexpectedNull, which names both
                    // the property and the key. A repeated key overwrites the earlier value.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    confirmPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmPassword", "confirm_password", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken", "verify_token", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pushRegId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRegId", "push_reg_id", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has only the low seven bits clear, so it matches when all seven fields were
        // read. Each !! holds because a bit is cleared only after a non-null value is stored.
        if (mask0 == 0xFFFFFF80.toInt()) {
            return ResetPasswordBody(phone!!, clientId!!, countryCode!!, password!!, confirmPassword!!, verifyToken!!, pushRegId!!)
        } else {
            // Example: with only phone and password present the mask is 0xFFFFFFF6. Its set bits
            // 1, 2, 4, 5 and 6 tell this constructor which parameters take defaults. The
            // reflective lookup runs only while constructorRef is null.
            val localConstructor: Constructor<ResetPasswordBody> = this.constructorRef
                ?: ResetPasswordBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter.
            return localConstructor.newInstance(phone, clientId, countryCode, password, confirmPassword, verifyToken, pushRegId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("push_reg_id")
        stringAdapter.toJson(writer, value_.pushRegId)
        writer.endObject()
    }

    /**
     * Each name's position is the index selectName returns, so this order must match the fromJson
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id", "country_code", "password", "confirm_password", "verify_token", "push_reg_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ResetPasswordBody>? = null
}
