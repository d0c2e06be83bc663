/*
 * Converts AppsInformationResponse.Data to and from JSON, with the "app_info_list" array mapped to
 * the result property. Each array element is handled by whatever AppInformation adapter Moshi
 * provides. fromJson keeps one mask bit for the key. A missing key routes construction through the
 * defaulting constructor, which gives an empty list. A present key, even one set to null, is
 * passed through as read.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.AppInformation
import java.lang.reflect.Constructor

class AppsInformationResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsInformationResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_info_list")

    /**
     * The list type is built with Types.newParameterizedType because a plain List class carries no
     * element type; the last argument names the property, not the JSON key.
     */
    private val nullableListOfAppInformationAdapter:
            JsonAdapter<List<AppInformation>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppInformation::class.java),
        emptySet(),
        "result")

    @Volatile
    private var constructorRef: Constructor<AppsInformationResponse.Data>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AppsInformationResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): AppsInformationResponse.Data {
        reader.beginObject()
        var result: List<AppInformation>? = null
        var mask0 = -1
        // Unknown keys have both name and value skipped so the reader stays aligned on the next
        // key; a repeated "app_info_list" keeps only its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableListOfAppInformationAdapter.fromJson(reader)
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
        // If the key appeared the mask is 0xfffffffe and the plain constructor runs. If it never
        // appeared the mask stays -1, result is null, and the set bit tells the constructor to use
        // listOf() instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            AppsInformationResponse.Data(
                result = result
            )
        } else {
            // The parameter is looked up as the raw List class, since generic types are erased at
            // runtime.
            val localConstructor: Constructor<AppsInformationResponse.Data> = constructorRef ?:
                AppsInformationResponse.Data::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                result,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the "app_info_list" key; passing a null Data throws rather than writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: AppsInformationResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_info_list")
        nullableListOfAppInformationAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
