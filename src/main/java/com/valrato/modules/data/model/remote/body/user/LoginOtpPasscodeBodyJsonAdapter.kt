/*
 * Converts LoginOtpPasscodeBody to and from a JSON object with the keys phone, client_id and
 * country_code. fromJson reads each key through one shared String adapter and clears a mask bit
 * per key. With all three keys read, it calls the constructor directly; otherwise it uses a cached
 * reflective constructor that fills the missing fields from their defaults. toJson writes all
 * three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginOtpPasscodeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginOtpPasscodeBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id",
        "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<LoginOtpPasscodeBody>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(LoginOtpPasscodeBody)"

    public override fun fromJson(reader: JsonReader): LoginOtpPasscodeBody {
        var phone: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        // Bits 1, 2 and 4 stand for phone, client_id and country_code, so clearing all three
        // leaves -8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than falling back to the empty-string default.
                    phone = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phone", "phone", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clientId", "client_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields present: use the primary constructor
        if (mask == -8) {
            return LoginOtpPasscodeBody(phone!!, clientId!!, countryCode!!)
        }
        // The lookup runs once and is kept in the volatile field, so later calls and other threads
        // reuse it.
        val localConstructor: Constructor<LoginOtpPasscodeBody> = this.constructorRef ?:
            LoginOtpPasscodeBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(phone, clientId, countryCode, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: LoginOtpPasscodeBody?) {
        // A null value throws, and callers that may pass null need nullSafe().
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
        writer.endObject()
    }
}
