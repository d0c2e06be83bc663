/*
 * Converts UserProfileResponse.Data.MetaData to and from a JSON object with a single title key.
 * Unlike the other adapters, title must not be null. A JSON null fails the read, while a missing
 * key falls back to the constructor default through a cached reflective constructor.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponse_Data_MetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse.Data.MetaData>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse.Data.MetaData>? = null
    /**
     * The only option, so selectName returns either 0 for title or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")
    /**
     * This adapter is typed String rather than String?, because a null title is not accepted.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserProfileResponse.Data.MetaData" + ")"

    override fun fromJson(reader: JsonReader): UserProfileResponse.Data.MetaData {
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title throws an error that names both the property
                    // and the JSON key. It does not fall back to a default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xFFFFFFFE only when the title key was read. In that case the check above
        // has already ruled out null, so the assertion below cannot fail.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            UserProfileResponse.Data.MetaData(title!!)
        } else {
            // When the title key is absent, mask0 stays -1. Bit 0 is then set, so the constructor
            // uses title's default value.
            val localConstructor: Constructor<UserProfileResponse.Data.MetaData> = this.constructorRef ?:
            UserProfileResponse.Data.MetaData::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(title, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        data: UserProfileResponse.Data.MetaData?
    ) {
        // A null MetaData is rejected; callers must wrap the adapter with nullSafe() to write
        // null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, data.title)
        writer.endObject()
    }
}
