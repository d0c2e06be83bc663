/*
 * Reads and writes AccountVerifyOtpResponse.Data as a JSON object with verify_token, seconds and
 * title, all three held as nullable strings through one shared string adapter. Parsing clears a
 * mask bit for each recognised key and skips every other key. It then picks the primary
 * constructor or the cached reflective one, depending on whether all three keys were present.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountVerifyOtpResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountVerifyOtpResponse.Data>() {
    @Volatile
    private var constructorRef: Constructor<AccountVerifyOtpResponse.Data>? = null

    /**
     * The position of each key here is its branch number, 0, 1 or 2, below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "seconds", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verifyToken")

    override fun toString(): String = "GeneratedJsonAdapter(AccountVerifyOtpResponse.Data)"

    override fun fromJson(reader: JsonReader): AccountVerifyOtpResponse.Data {
        reader.beginObject()
        var verifyToken: String? = null
        var seconds: String? = null
        var title: String? = null
        // Each bit still set marks a field absent from the JSON, whose default value must be used
        var mask = -1
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    verifyToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null still counts as present, so seconds becomes null instead of its
                    // default; a repeated key keeps the last value.
                    seconds = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. Example: only verify_token and title present
        // gives -1 and not 1 and not 4, which is -6, so seconds is marked to take its default.
        if (mask == -8) {
            return AccountVerifyOtpResponse.Data(verifyToken, seconds, title)
        }
        // Some fields were missing: call the synthetic defaults constructor with the mask
        val localConstructor = this.constructorRef
            ?: AccountVerifyOtpResponse.Data::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The three values, the mask and a null marker line up with the parameter types looked up
        // above. The constructor is fetched once and then reused.
        return localConstructor.newInstance(verifyToken, seconds, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AccountVerifyOtpResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in this order regardless of which of them were present when
        // the object was read.
        writer.beginObject()
        writer.name("verify_token")
        nullableStringAdapter.toJson(writer, value_.verifyToken)
        writer.name("seconds")
        nullableStringAdapter.toJson(writer, value_.seconds)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
