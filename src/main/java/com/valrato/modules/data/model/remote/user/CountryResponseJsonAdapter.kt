/*
 * Converts a JSON object whose only key is data into a CountryResponse, and converts it back.
 * fromJson records in bit 0 of a mask whether data appeared. It then calls either the plain
 * constructor or the cached default-argument constructor. Parsing the nested object is left to the
 * adapter Moshi provides for CountryResponse.Data.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "NAME_SHADOWING")
@OptIn(ExperimentalStdlibApi::class)
class CountryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * This is a nullable adapter, so "data": null is accepted and stored as null. That value is
     * kept rather than replaced by the default Data().
     */
    private val nullableDataAdapter: JsonAdapter<CountryResponse.Data?> =
            moshi.adapter(CountryResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CountryResponse>? = null


    override fun toString(): String = "GeneratedJsonAdapter(CountryResponse)"

    override fun fromJson(reader: JsonReader): CountryResponse {
        var data: CountryResponse.Data? = null
        // Reading data clears bit 0; keys that selectName does not recognise are skipped without
        // touching the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means data was read. Otherwise bit 0 is still set, and the default-argument
        // constructor applies the declared default, an empty Data.
        if (mask0 == -2) {
            return CountryResponse(
                data
            )
        } else {
            // Field was absent: use the defaults constructor with the missing-field mask
            val localConstructor: Constructor<CountryResponse> = this.constructorRef ?:
                    CountryResponse::class.java.getDeclaredConstructor(CountryResponse.Data::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryResponse?) {
        if (value_ == null) {
            // A null argument is rejected; only a nullSafe wrapper turns it into JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
