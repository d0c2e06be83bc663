/*
 * Converts CountryResponse.Data to and from a JSON object whose keys detect_country and countries
 * map onto defaultCountry and countries. Reading walks the object once and hands each known value
 * to a nested adapter. It records in a bitmask which keys appeared, and that mask chooses between
 * the plain constructor and Kotlin's default-arguments constructor, whose reflective handle is
 * cached. Writing emits both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CountryResponse.Data>() {
    /**
     * Positions in this list are what selectName returns: 0 for detect_country, 1 for countries,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detect_country", "countries")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultCountry")

    private val nullableListOfCountryAdapter: JsonAdapter<List<CountryResponse.Country>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CountryResponse.Country::class.java), emptySet(), "countries")

    /**
     * Filled on the first read that lacks a key, then reused; volatile makes the stored handle
     * visible to other threads, and racing first reads only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryResponse.Data>? = null

    /**
     * The capacity is the exact length: 21 characters for the prefix, 20 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("CountryResponse.Data")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CountryResponse.Data {
        var defaultCountry: String? = null
        var countries: List<CountryResponse.Country>? = null
        // All bits start set and each key read clears its own bit, so with both keys the mask goes
        // -1, -2, -4; a key holding JSON null still clears its bit and yields null, not the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped without error; a repeated known key simply
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    countries = nullableListOfCountryAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return CountryResponse.Data(defaultCountry, countries)
        }
        else {
            // Reached when any bit is still set, e.g. only countries read leaves -3; Kotlin's
            // default-arguments constructor fills each parameter whose bit is set with its
            // declared default, and the trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CountryResponse.Data> = this.constructorRef ?: CountryResponse.Data::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(defaultCountry, countries, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryResponse.Data?) {
        // Callers needing to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both keys are always named; whether a null value actually appears depends on the
        // writer's serializeNulls setting.
        writer.name("detect_country")
        nullableStringAdapter.toJson(writer, value_.defaultCountry)
        writer.name("countries")
        nullableListOfCountryAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }
}
