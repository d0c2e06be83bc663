/*
 * Converts PackageUserResponse to and from a JSON object with one "packages" key, passing the
 * array to a List<PackageUser> adapter from the given Moshi. fromJson records in a bitmask whether
 * the key appeared. It then picks either the plain constructor or Kotlin's defaults constructor,
 * and caches the reflective lookup of the latter.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackageUser
import java.lang.reflect.Constructor

class PackageUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packages")

    /**
     * The parameterized List type makes Moshi supply an adapter that converts each array element
     * as a PackageUser.
     */
    private val nullableListOfPackageUserAdapter: JsonAdapter<List<PackageUser>?> =
        moshi.adapter<List<PackageUser>?>(Types.newParameterizedType(List::class.java,
            PackageUser::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<PackageUserResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackageUserResponse"})"

    override fun fromJson(reader: JsonReader): PackageUserResponse {
        var result: List<PackageUser>? = null
        // All bits set means every defaulted parameter still needs its default; bit 0 is result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableListOfPackageUserAdapter.fromJson(reader)
                    // This bit is cleared even when the value is JSON null, so result stays null
                    // instead of emptyList(); a repeated key keeps the last array.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return PackageUserResponse(
                result = result
            )
        } else {
            // Key absent: mask0 is still -1, so this constructor, given the mask and a null
            // marker, fills result with emptyList().
            val localConstructor: Constructor<PackageUserResponse> = this.constructorRef ?:
                    PackageUserResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packages")
        nullableListOfPackageUserAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
