/*
 * Converts VodPeopleResponse to and from a JSON object whose "videos_list" key holds a list of
 * People, ignoring every other key. fromJson clears bit 0 of a mask when that key is read. If the
 * bit stays set, the list comes from the class default through a reflectively found, cached
 * constructor rather than the direct call. toJson throws on a null value and otherwise writes that
 * single key.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.People
import java.lang.reflect.Constructor

class VodPeopleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VodPeopleResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("videos_list")

    private val resultAdapter: JsonAdapter<List<People>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, People::class.java),
        emptySet(),
        "result"
    )

    @Volatile
    private var constructorRef: Constructor<VodPeopleResponse>? = null

    override fun fromJson(reader: JsonReader): VodPeopleResponse {
        reader.beginObject()
        var mask = 0xffffffff.toInt()
        var result: List<People>? = null
        while (reader.hasNext()) {
            // Index 0 is "videos_list", and -1 means a key not in the options, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} never clears bit 0, so the mask stays 0xffffffff and the synthetic
        // constructor gives result its default empty list. By contrast, {"videos_list":null}
        // clears the bit and yields a null result.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters were present, so call the constructor directly
            @Suppress("UNCHECKED_CAST")
            VodPeopleResponse(
                result = result
            )
        } else {
            // If some parameters are absent, call the constructor with a mask
            val localConstructor = constructorRef ?:
                VodPeopleResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance (
                result,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: VodPeopleResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("videos_list")
        resultAdapter.toJson(writer, response.result)
        writer.endObject()
    }

    /**
     * Capacity 39 matches "GeneratedJsonAdapter(" (21 characters), the 17-character class name and
     * ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VodPeopleResponse").append(')')
    }
}
