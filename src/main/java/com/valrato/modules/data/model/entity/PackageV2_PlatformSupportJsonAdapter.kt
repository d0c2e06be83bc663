/*
 * Reads and writes PackageV2.PlatformSupport as a JSON object with one "icon" key holding a
 * nullable list of strings. fromJson records in a bit mask whether "icon" appeared. When it did,
 * the class constructor is called directly. Otherwise a reflective constructor that applies the
 * Kotlin default for icon is looked up once and cached in constructorRef. toJson always writes the
 * "icon" key through the same list adapter.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageV2_PlatformSupportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageV2.PlatformSupport>() {
    /**
     * The position in this list is the index selectName returns, so 0 means "icon" and -1 means
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<PackageV2.PlatformSupport>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PackageV2.PlatformSupport)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PackageV2.PlatformSupport {
        // All bits set means every parameter still needs its default; reading icon clears bit 0,
        // leaving -2.
        var mask0 = -1
        var icon: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than "icon" are dropped together with their values, so extra
                    // fields don't stop parsing.
                    reader.skipValue()
                }
                0 -> {
                    icon = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means icon was present, even as JSON null, so no default is applied and null stays
        // null.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return PackageV2.PlatformSupport(
                icon = icon
            )
        } else {
            // The volatile field is read once here; concurrent callers may each look the
            // constructor up, which only repeats the lookup before one result is stored.
            val localConstructor: Constructor<PackageV2.PlatformSupport>? = constructorRef
            return (
                    localConstructor
                        ?: PackageV2.PlatformSupport::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                    ).newInstance(
                icon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageV2.PlatformSupport?) {
        if (value == null) {
            // A null PlatformSupport is rejected; callers must wrap this adapter with nullSafe()
            // to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        nullableListOfStringAdapter.toJson(writer, value.icon)

        writer.endObject()
    }
}
