/*
 * Converts AccountVerifyOtpResponse to and from JSON objects keyed status, msg, error_code and
 * data. Reading walks the object once. Each recognised key goes through a field adapter and clears
 * one bit of a presence mask, and unrecognised keys are skipped. When every key was seen, the
 * primary constructor is called directly. Otherwise a constructor found by reflection receives the
 * mask, so the class can fill in its defaults for the absent fields. Writing emits the four keys
 * in a fixed order through the same field adapters.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountVerifyOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountVerifyOtpResponse>() {
    /**
     * Holds the constructor after the first reflective lookup; volatile so other threads see the
     * stored reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountVerifyOtpResponse>? = null

    /**
     * selectName returns the position of the key in this list, so this order fixes the branch
     * numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code", "data")

    /**
     * One adapter serves both the status and error_code keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableDataAdapter: JsonAdapter<AccountVerifyOtpResponse.Data?> = moshi.adapter(AccountVerifyOtpResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(AccountVerifyOtpResponse)"

    override fun fromJson(reader: JsonReader): AccountVerifyOtpResponse {
        reader.beginObject()
        // Each bit still set marks a field absent from the JSON, whose default value must be used
        var mask = -1
        var status: Int? = null
        var message: String? = null
        var code: Int? = null
        var data: AccountVerifyOtpResponse.Data? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null rather
                    // than taking its default; a repeated key overwrites the earlier value.
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 1, 2, 4 and 8 all cleared. Example: JSON holding only status and msg
        // leaves the mask at -4, so the reflective path runs with error_code and data marked
        // absent.
        if (mask == -16) {
            return AccountVerifyOtpResponse(status, message, code, data)
        }
        // Some fields were missing: call the synthetic defaults constructor with the mask
        val localConstructor = this.constructorRef
            ?: AccountVerifyOtpResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                AccountVerifyOtpResponse.Data::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter types looked up above: the four values, then the
        // mask, then null for the marker parameter.
        return localConstructor.newInstance(status, message, code, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AccountVerifyOtpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
