/*
 * Reads and writes AccountResendOtpBody as a JSON object with Moshi's streaming reader and writer.
 * fromJson looks up each key in a prebuilt options table and parses its value with one shared
 * String adapter. It clears one bit in a mask for every field it sees. If all four were seen it
 * calls the primary constructor; otherwise it uses the reflected default-arguments constructor, so
 * absent fields get their empty defaults. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountResendOtpBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountResendOtpBody>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id",
            "type_otp", "method_otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<AccountResendOtpBody>? = null

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AccountResendOtpBody").append(')') }

    override fun fromJson(reader: JsonReader): AccountResendOtpBody {
        var phone: String? = null
        var clientId: String? = null
        var typeOtp: String? = null
        var methodOtp: String? = null
        reader.beginObject()
        // Bit n stands for the nth field and starts set; reading only phone and type_otp clears
        // bits 0 and 2, leaving 0xFFFFFFFA.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // phone
                    phone = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default, because
                    // the properties are non-null.
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // clientId
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "client_id", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // typeOtp
                    typeOtp = stringAdapter.fromJson(reader)
                    if (typeOtp == null) {
                        throw Util.unexpectedNull("typeOtp", "type_otp", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // methodOtp
                    methodOtp = stringAdapter.fromJson(reader)
                    if (methodOtp == null) {
                        throw Util.unexpectedNull("methodOtp", "method_otp", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in the options table are dropped with their values, so extra keys
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffff0.toInt()) {
            AccountResendOtpBody(
                    phone = phone!!,
                    clientId = clientId!!,
                    typeOtp = typeOtp!!,
                    methodOtp = methodOtp!!
            )
        } else {
            // The Kotlin defaults constructor treats each set mask bit as "use the declared
            // default", so the nulls passed for unread fields are replaced. The reflective lookup
            // is cached after the first call.
            val localConstructor = this.constructorRef ?:
                AccountResendOtpBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                phone,
                clientId,
                typeOtp,
                methodOtp,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws rather than writing JSON null; empty strings are still written as keys
     * with empty values.
     */
    override fun toJson(writer: JsonWriter, value_: AccountResendOtpBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)

        writer.name("type_otp")
        stringAdapter.toJson(writer, value_.typeOtp)

        writer.name("method_otp")
        stringAdapter.toJson(writer, value_.methodOtp)

        writer.endObject()
    }
}
