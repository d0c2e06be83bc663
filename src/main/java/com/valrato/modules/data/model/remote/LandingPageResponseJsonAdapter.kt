/*
 * Reads and writes LandingPageResponse with Moshi through streaming calls rather than reflection
 * over fields. fromJson walks the object's keys, hands the "data" value to a list adapter obtained
 * from the Moshi instance, and records in a bit mask whether that key appeared. If it did, the
 * plain constructor is called; otherwise a reflected constructor that takes the mask fills in the
 * declared default. toJson writes the single "data" field back through the same list adapter.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LandingPageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LandingPageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfLandingPageAdapter: JsonAdapter<List<LandingPageResponse.LandingPage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LandingPageResponse.LandingPage::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<LandingPageResponse>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LandingPageResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): LandingPageResponse {
        var data: List<LandingPageResponse.LandingPage>? = null
        // All bits start set; bit 0 is cleared once "data" is read, so a set bit means the default
        // must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfLandingPageAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so "data": null yields a null list rather
                    // than the empty default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x2 is -1 with bit 0 cleared, meaning the key was present.
        if (mask0 == -0x2) {
            // All parameters were set, so the primary constructor can be used directly.
            return LandingPageResponse(data = data)
        }
        // The constructor taking the mask and marker is looked up once and cached; two threads
        // racing here both look up the same constructor and store it.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            val constructorSentinel = LandingPageResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructorSentinel
            return constructorSentinel.newInstance(data, mask0, null)
        } else {
            return localConstructorRef.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LandingPageResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfLandingPageAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
