/*
 * Reads and writes TvScheduleResponse as a JSON object with the single key "data", delegating its
 * contents to an adapter for TvScheduleResponse.Data. fromJson tracks whether "data" appeared. If
 * it did not, it uses the cached default-argument constructor so the default Data() is used.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvScheduleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TvScheduleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableDataAdapter: JsonAdapter<TvScheduleResponse.Data?> =
        moshi.adapter(TvScheduleResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TvScheduleResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${TvScheduleResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): TvScheduleResponse {
        var dataValue: TvScheduleResponse.Data? = null
        // A bit left set marks "data" as absent from the JSON, so it takes its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"data": null}, the bit is cleared, so the mask is -2 and the plain constructor
        // receives null. For {}, the mask stays -1, so the constructor path takes the default
        // Data().
        if (mask != -2) {
            val localConstructor: Constructor<TvScheduleResponse> = this.constructorRef
                ?: TvScheduleResponse::class.java.getDeclaredConstructor(
                    TvScheduleResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Int parameter carries the mask that tells the constructor to use the default for
            // "data", and null fills the marker parameter.
            return localConstructor.newInstance(dataValue, mask, null)
        }
        return TvScheduleResponse(dataValue)
    }

    override fun toJson(writer: JsonWriter, value_: TvScheduleResponse?) {
        // Rejects null; nullable callers must use nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
