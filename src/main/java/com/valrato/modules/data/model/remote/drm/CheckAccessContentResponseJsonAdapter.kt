/*
 * Reads and writes CheckAccessContentResponse as a JSON object with one string key, next. fromJson
 * uses a one-bit mask to track whether next appeared. If it did, the plain constructor is used;
 * otherwise a cached reflective constructor gives next its empty-string default.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class CheckAccessContentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckAccessContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            EmptySetUtils.emptySet<Annotation>(),
            "next"
        )

    override fun fromJson(reader: JsonReader): CheckAccessContentResponse {
        var next: String? = null
        // -1 means next is still unseen; reading it clears bit 0, leaving 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when next was read. An object without next keeps -1 and goes to
        // the default path, which sets next to an empty string rather than null.
        return if (mask0 == 0xfffffffe.toInt()) {
            CheckAccessContentResponse(
                next = next
            )
        } else {
            @Suppress("ktlint:standard:property-naming")
            val localConstructor: Constructor<CheckAccessContentResponse> =
                this.constructorRef ?: CheckAccessContentResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the value, then the mask whose set bit 0 selects next's default,
            // then null for the marker parameter.
            localConstructor.newInstance(
                next,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckAccessContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * 48 is the 21 prefix characters, the 26 characters of the type name and one parenthesis.
     */
    override fun toString(): String {
        return (
            StringBuilder(48).append("GeneratedJsonAdapter(").append("CheckAccessContentResponse")
                .append(')').toString()
            )
    }

    /**
     * Reused across calls, so getDeclaredConstructor normally runs only once.
     */
    @Volatile
    private var constructorRef: Constructor<CheckAccessContentResponse>? = null
}
