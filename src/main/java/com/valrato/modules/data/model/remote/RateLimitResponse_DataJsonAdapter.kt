/*
 * Maps RateLimitResponse.Data to and from a JSON object with one optional "seconds" string.
 * fromJson records in a bit mask whether the key appeared, then builds the object either directly
 * or through a cached reflective constructor that applies the class default. toJson writes the
 * field back under the same name.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateLimitResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateLimitResponse.Data>() {
    /**
     * selectName returns 0 for "seconds" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seconds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "seconds")

    @Volatile
    private var constructorRef: Constructor<RateLimitResponse.Data>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RateLimitResponse.Data").append(')') }

    override fun fromJson(reader: JsonReader): RateLimitResponse.Data {
        var seconds: String? = null

        // Starts with all bits set, and bit 0 is cleared once "seconds" is read, so a set bit
        // means that parameter must take the class default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    seconds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True whenever "seconds" appeared, even as JSON null, which then yields null rather than
        // the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return RateLimitResponse.Data(
                seconds = seconds
            )
        } else {
            // Looked up once and cached in the volatile field, so concurrent first calls may each
            // resolve it and the last write is kept.
            val localConstructor: Constructor<RateLimitResponse.Data> = this.constructorRef ?:
                    RateLimitResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                seconds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateLimitResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seconds")
        this.nullableStringAdapter.toJson(writer, value_.seconds)
        writer.endObject()
    }
}
