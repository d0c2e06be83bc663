/*
 * Converts between JSON and PackageRenewalResponse with Moshi. fromJson walks the object's keys
 * and hands the "list" value to a nested adapter for PackageRenewal elements, while a bit mask
 * records whether that key appeared. If it appeared, the primary constructor is called. If not, a
 * Kotlin defaults constructor is found by reflection, cached and given the mask, so the property
 * falls back to its default. toJson writes the single key back.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageRenewalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageRenewalResponse>() {

    /**
     * Only "list" is matched: selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val nullableListOfPackageRenewalAdapter: JsonAdapter<List<PackageRenewalResponse.PackageRenewal>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PackageRenewalResponse.PackageRenewal::class.java
            ), emptySet(), "result"
        )

    @Volatile private var constructorRef: Constructor<PackageRenewalResponse>? = null

    override fun toString(): String =
        StringBuilder(44).apply {
            append("GeneratedJsonAdapter(")
            append("PackageRenewalResponse")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PackageRenewalResponse {
        reader.beginObject()
        // All bits start set. Clearing bit 0 records that "list" was read, even when its value was
        // null.
        var intMask = -1

        var result: List<PackageRenewalResponse.PackageRenewal>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableListOfPackageRenewalAdapter.fromJson(reader)
                    intMask = intMask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with only bit 0 cleared. For {"list": null} the mask is -2, so null is passed
        // straight through instead of the emptyList() default.
        if (intMask == -2) {
            return PackageRenewalResponse(result)
        }
        else {
            // For {} the mask stays -1, so this constructor, which takes the list, the mask and a
            // marker, substitutes emptyList() because bit 0 is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageRenewalResponse> = constructorRef ?:
            PackageRenewalResponse::class.java.getDeclaredConstructor(
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                result,
                intMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageRenewalResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("list")
        // result is passed on even when null, so the "list" key is written on every call.
        nullableListOfPackageRenewalAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
