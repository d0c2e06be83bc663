/*
 * Converts CheckFollowResponse to and from a JSON object whose "data" key holds a nullable
 * boolean. fromJson clears a mask bit when it reads that key. If the key is missing, the
 * mask-taking constructor applies isFollow's default of false. toJson writes the key back and
 * throws on a null response.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckFollowResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckFollowResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Uses the boxed Boolean type so a JSON null can be read and written as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFollow"
    )

    @Volatile
    private var constructorRef: Constructor<CheckFollowResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckFollowResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckFollowResponse {
        reader.beginObject()
        // Starts as null but is used only when the key is read; otherwise the mask picks the
        // default.
        var isFollow: Boolean? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFollow = nullableBooleanAdapter.fromJson(reader)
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
        // {"data": true} gives mask 0xfffffffe and isFollow true. {} leaves mask -1, so the
        // constructor uses false. {"data": null} clears the bit and keeps null.
        return if (mask0 == 0xfffffffe.toInt()) {
            CheckFollowResponse(
                isFollow = isFollow
            )
        } else {
            // The lookup succeeds once and is then stored in constructorRef, so later reads skip
            // reflection.
            val localConstructor: Constructor<CheckFollowResponse> = constructorRef ?:
                CheckFollowResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                isFollow,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckFollowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableBooleanAdapter.toJson(writer, value_.isFollow)
        writer.endObject()
    }
}
