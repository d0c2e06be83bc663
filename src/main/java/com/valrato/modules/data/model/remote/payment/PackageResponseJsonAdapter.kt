/*
 * Reads and writes PackageResponse, whose single JSON key msg_data holds an array of Package
 * objects decoded by Moshi's List<Package> adapter. With one defaultable property the mask has two
 * possible outcomes, so fromJson calls either the primary constructor or the cached synthetic one.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Package
import java.lang.reflect.Constructor

class PackageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg_data")

    private val nullableListOfPackageAdapter: JsonAdapter<List<Package>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Package::class.java),
            emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<PackageResponse>? = null

    override fun toString(): String {
        // 37 = 21 prefix characters + 15 type-name characters + 1 closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("PackageResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PackageResponse {
        var result: List<Package>? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result = nullableListOfPackageAdapter.fromJson(reader)
                    // Assigning -2 clears bit 0x1, the same as mask and 0x1.inv() in the other
                    // adapters.
                    mask = -2
                }
            }
        }
        reader.endObject()

        // Example: {} keeps the mask at -1, so the synthetic constructor applies the emptyList()
        // default, while {"msg_data": null} sets -2 and stores result as null.
        return if (mask == -2) {
            PackageResponse(
                result = result
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PackageResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }
            // Mask -1 keeps the default bit for result set; the null fills the marker parameter.
            localConstructor.newInstance(
                result,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: PackageResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_data")
        nullableListOfPackageAdapter.toJson(writer, response.result)
        writer.endObject()
    }
}
