/*
 * Converts DetailEventResponse to and from a JSON object with the keys "msg" and "data", handing
 * each value to a nullable adapter taken from Moshi in the constructor. While reading, a bit mask
 * records which keys appeared. If both appeared, the two-argument constructor is called directly;
 * otherwise a constructor that takes the mask is found by reflection, cached and used, so absent
 * fields get their defaults. Writing always emits both keys, even when a value is null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailEventResponseJsonAdapter : JsonAdapter<DetailEventResponse> {
    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DetailEventResponse>? = null
    /**
     * The key order sets the indices that selectName returns: 0 is "msg" and 1 is "data".
     */
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableDataAdapter: JsonAdapter<DetailEventResponse.Data?>

     constructor(moshi: Moshi) {
        val options = JsonReader.Options.of("msg", "data")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter = moshi.adapter<String?>(
            String::class.java, emptySet,
            "msg"
        )
        nullableStringAdapter = adapter
        val adapterData = moshi.adapter<DetailEventResponse.Data?>(
            DetailEventResponse.Data::class.java, emptySet<Annotation>(),
            "data"
        )
        nullableDataAdapter = adapterData
    }

    override fun fromJson(reader: JsonReader): DetailEventResponse {
        var msg: String? = null
        var data: DetailEventResponse.Data? = null
        // Starts with every bit set; reading "msg" clears bit 0 and reading "data" clears bit 1.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }

                1 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If both keys were read, -1 with bits 0 and 1 cleared is 0xfffffffc. A repeated key
        // clears the same bit again, and its last value is kept.
        if (constructorMask == 0xfffffffc.toInt()) {
            return DetailEventResponse(msg, data)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = DetailEventResponse::class.java.getDeclaredConstructor(
                String::class.java, DetailEventResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker parameter.
        return constructorRef!!.newInstance(msg, data, constructorMask, null)
    }

    override fun toJson(writer: JsonWriter, value: DetailEventResponse?) {
        // A null value throws here; wrapping the adapter with nullSafe() handles nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(")
            .append("DetailEventResponse").append(')')
            .toString()
    }
}
