/*
 * Converts a JSON country entry with keys code, name and prefix_code into CountryResponse.Country,
 * and converts it back. code must not be null but may be absent. fromJson clears one mask bit per
 * key it reads, then builds the result through the plain constructor when all three keys were
 * read, or through the cached default-argument constructor otherwise. toJson always writes the
 * three keys in list order.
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
class CountryResponse_CountryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryResponse.Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "prefix_code")

    /**
     * This adapter serves the non-nullable code, while the nullable adapter below serves both name
     * and prefix_code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CountryResponse.Country>? = null


    override fun toString(): String = "GeneratedJsonAdapter(CountryResponse.Country)"

    override fun fromJson(reader: JsonReader): CountryResponse.Country {
        var code: String? = null
        var name: String? = null
        var prefixCode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit null for code stops parsing with an exception that names the
                    // field. A missing code key is handled differently: it falls back to the
                    // default.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    prefixCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0, 1 and 2 are clear, so all three keys were read and code passed the null
        // check, which makes the cast safe. For example, {"code":"X"} gives -1 and -2 = -2, so
        // name and prefixCode take their defaults.
        if (mask0 == -8) {
            return CountryResponse.Country(code as String,
                name,
                prefixCode
            )
        } else {
            // Some fields were absent: use the defaults constructor with the missing-field mask
            val localConstructor: Constructor<CountryResponse.Country> = this.constructorRef ?:
                    CountryResponse.Country::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // code can still be null here only when its key was absent; its bit is then set, so
            // the constructor uses the default instead of that null.
            return localConstructor.newInstance(
                code,
                name,
                prefixCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryResponse.Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("prefix_code")
        nullableStringAdapter.toJson(writer, value_.prefixCode)
        writer.endObject()
    }
}
