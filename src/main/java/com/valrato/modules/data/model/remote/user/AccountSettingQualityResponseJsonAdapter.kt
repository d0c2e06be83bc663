/*
 * Converts between a JSON object and AccountSettingQualityResponse through its single "data" key,
 * holding a nullable list of AccountSettingQuality items. Decoding each element is left to the
 * list adapter that Moshi supplies. fromJson records in a bitmask whether "data" was present. It
 * then calls the plain constructor, or a cached reflective constructor that lets the class apply
 * its own default for data.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSettingQualityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountSettingQualityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built once for the adapter; the parameterized List type makes Moshi resolve an element
     * adapter for AccountSettingQuality.
     */
    private val nullableListOfAccountSettingQualityAdapter:
        JsonAdapter<List<AccountSettingQualityResponse.AccountSettingQuality>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountSettingQualityResponse.AccountSettingQuality::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AccountSettingQualityResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"AccountSettingQualityResponse"})"

    override fun fromJson(reader: JsonReader): AccountSettingQualityResponse {
        var data: List<AccountSettingQualityResponse.AccountSettingQuality>? = null
        // Starts with every bit set; bit 0 is cleared once "data" is read, even if its value is
        // JSON null, so an explicit null is kept and does not become the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfAccountSettingQualityAdapter.fromJson(reader)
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
        // For example, {"data":[]} clears bit 0 and takes the direct constructor, while {} leaves
        // mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return AccountSettingQualityResponse(data)
        } else {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val localConstructor: Constructor<AccountSettingQualityResponse> =
                this.constructorRef ?: AccountSettingQualityResponse::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // Bit 0 still set tells the constructor to use the declared default for data; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountSettingQualityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The key is always named; whether a null list shows in the output depends on the writer's
        // serializeNulls setting.
        nullableListOfAccountSettingQualityAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
