/*
 * Converts ConvertUserTokenBody to and from JSON through Moshi. Unlike the non-null bodies, it
 * keeps an explicit JSON null. It falls back to the defaults constructor only when "access_token"
 * is missing entirely.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConvertUserTokenBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConvertUserTokenBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    /**
     * The adapter is nullable, so a JSON null is returned as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    @Volatile
    private var constructorRef: Constructor<ConvertUserTokenBody>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConvertUserTokenBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ConvertUserTokenBody {
        reader.beginObject()
        var accessToken: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even for null, so an explicit null overrides the
                    // empty-string default.
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, whether its value was text or null.
        if (mask0 == -2) {
            return ConvertUserTokenBody(
                    accessToken = accessToken
            )
        } else {
            // The key was absent: the mask stays -1, so the constructor uses the default ""
            // instead of the null passed in.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef =
                    (this.constructorRef ?: ConvertUserTokenBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
            return this.constructorRef!!.newInstance(
                    accessToken,
                    mask0,
                    null)
        }
    }

    /**
     * A null accessToken is written as a JSON null, so the key is always present.
     */
    override fun toJson(writer: JsonWriter, value_: ConvertUserTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
