/*
 * Converts LoginPhoneBody to and from a JSON object keyed phone, client_id, country_code, password
 * and push_reg_id, reusing one String adapter for all five. fromJson records which keys arrived in
 * a bitmask. With all five present it calls the primary constructor; otherwise it looks up
 * Kotlin's default-argument constructor once, caches it in constructorRef and passes the mask so
 * absent properties take their defaults. toJson writes every key in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginPhoneBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginPhoneBody>() {
    /**
     * Each name's index is the case number selectName returns, so reordering this list means
     * renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "client_id",
        "country_code",
        "password",
        "push_reg_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone"
    )

    /**
     * Filled on the first read that lacks a key and reused after that; a race between threads at
     * most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoginPhoneBody>? = null

    /**
     * Capacity 36 is the exact length of the result, 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LoginPhoneBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginPhoneBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        var password: String? = null
        var pushRegId: String? = null
        // All bits start set and branch n clears bit n, so a bit still set at the end means that
        // property never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of being stored; a repeated key overwrites the
                    // earlier value and clears the same bit again.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                        reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "client_id", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryCode", "country_code", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    pushRegId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRegId",
                        "push_reg_id", reader)

                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == 0xffffffe0.toInt()) {
            return LoginPhoneBody(phone as String, clientId as String, countryCode as String,
                password as String, pushRegId as String)
        }
        // Example: with only phone and password present the mask is 0xfffffff6, leaving bits 1, 2
        // and 4 set, so clientId, countryCode and pushRegId come from their defaults and the nulls
        // passed for them are ignored.
        val localConstructor = constructorRef ?: LoginPhoneBody::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        return localConstructor.newInstance(phone,
            clientId,
            countryCode,
            password,
            pushRegId,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: LoginPhoneBody?) {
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
        writer.name("push_reg_id")
        stringAdapter.toJson(writer, value_.pushRegId)
        writer.endObject()
    }
}
