/*
 * Parses and writes the nested data object of a PIN check response, mapping verify_token to
 * verifyToken and tittle to title. The reader matches keys against a two-entry options table,
 * reads both values through one nullable string adapter, and clears a mask bit for each key it
 * sees. With both keys present it calls the Data constructor directly. Otherwise it passes the
 * mask to a constructor found by reflection and cached in constructorRef, so missing parameters
 * take their defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.user.UserCheckPinResponse.Data
import java.lang.reflect.Constructor

class UserCheckPinResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * Index 0 is verify_token and index 1 is tittle; the when branches in fromJson depend on this
     * order, and the JSON key tittle feeds the title property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "tittle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "verifyToken")

    override fun toString(): String {
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("UserCheckPinResponse.Data")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Data {
        var verifyToken: String? = null
        var tittle: String? = null
        reader.beginObject()
        // Each bit cleared marks a field that was present in the JSON
        var mask = -1
        // Keys not in options give -1 and are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verifyToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tittle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
        if (mask == -4) {
            return Data(
                verifyToken = verifyToken,
                title = tittle
            )
        }
        // Some fields were missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<Data> = this.constructorRef
            ?: Data::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // If only verify_token arrived, mask is -1 & ~1 = -2, leaving bit 1 set so the constructor
        // defaults title. The trailing null fills the marker parameter.
        return localConstructor.newInstance(verifyToken, tittle, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verify_token")
        nullableStringAdapter.toJson(writer, value_.verifyToken)
        // Writes title back under the tittle key so the output round-trips through fromJson.
        writer.name("tittle")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
