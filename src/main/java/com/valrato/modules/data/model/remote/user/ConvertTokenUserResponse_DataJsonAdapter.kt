/*
 * Converts a JSON object with a single access_token key into ConvertTokenUserResponse.Data, and
 * converts it back. fromJson tracks with a one-bit mask whether the key appeared. If it did, the
 * plain constructor is used; otherwise the default-argument constructor is found once, cached and
 * reused. toJson always writes the key, even when its value is null.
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
class ConvertTokenUserResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConvertTokenUserResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    @Volatile
    private var constructorRef: Constructor<ConvertTokenUserResponse.Data>? = null


    override fun toString(): String = "GeneratedJsonAdapter(ConvertTokenUserResponse.Data)"

    override fun fromJson(reader: JsonReader): ConvertTokenUserResponse.Data {
        var accessToken: String? = null
        // Bit 0 is cleared when access_token is read, even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // An unknown key is consumed together with its value so that reading
                    // continues. If access_token appears twice, the later value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 is clear, so access_token was present. For example, {} leaves the mask at
        // -1, and accessToken then takes its declared default.
        if (mask0 == -2) {
            return ConvertTokenUserResponse.Data(
                accessToken
            )
        } else {
            // Field was absent: use the defaults constructor with the missing-field mask
            val localConstructor: Constructor<ConvertTokenUserResponse.Data> = this.constructorRef ?:
                    ConvertTokenUserResponse.Data::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                accessToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConvertTokenUserResponse.Data?) {
        if (value_ == null) {
            // A null Data is rejected here; wrapping the adapter with nullSafe writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
