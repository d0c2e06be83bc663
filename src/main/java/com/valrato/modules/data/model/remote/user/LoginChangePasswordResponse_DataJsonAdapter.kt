/*
 * Reads and writes the nested Data object of a change-password reply, whose only key is "message".
 * When the key appears, fromJson clears one mask bit and uses the plain constructor. If the key is
 * absent, it reflectively finds and caches Kotlin's defaults constructor so message falls back to
 * the class default of an empty string.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginChangePasswordResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginChangePasswordResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<LoginChangePasswordResponse.Data>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("LoginChangePasswordResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginChangePasswordResponse.Data {
        var message: String? = null
        // Only bit 0 matters here; -1 means "message" has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing "message" turns -1 into 0xfffffffe. An object like {} leaves mask0 at -1 and goes
        // to the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return LoginChangePasswordResponse.Data(
                    message
            )
        }
        val localConstructor: Constructor<LoginChangePasswordResponse.Data> = this.constructorRef ?:
        LoginChangePasswordResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed through unchanged, so bit 0 still being set is what makes the
        // constructor substitute the empty-string default.
        return localConstructor.newInstance(
                message,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginChangePasswordResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
