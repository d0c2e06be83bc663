/*
 * Converts UserResetPinResponse.Data to and from a JSON object with one key, "tittle", which maps
 * onto the title property. fromJson uses a bit mask to record whether that key appeared. It then
 * builds the object through the plain constructor, or through a reflectively found constructor
 * that also takes the mask when the key is absent. That constructor is cached in a volatile field
 * after the first lookup. toJson writes the same key back, so both directions use the spelling
 * "tittle".
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResetPinResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResetPinResponse.Data>() {
    /**
     * selectName returns index 0 for this key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tittle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<UserResetPinResponse.Data>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UserResetPinResponse.Data")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserResetPinResponse.Data {
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so "tittle" was present. This holds even for an
        // explicit JSON null, and title is passed through as read.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserResetPinResponse.Data(title)
        }
        // Missing fields: go through the synthetic constructor so their defaults apply
        val localConstructorRef = constructorRef
            ?: UserResetPinResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return localConstructorRef.newInstance(
            title,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserResetPinResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tittle")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
