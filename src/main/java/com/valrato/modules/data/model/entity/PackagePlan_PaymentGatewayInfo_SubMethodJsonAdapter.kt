/*
 * Converts a SubMethod to and from a JSON object with keys name, slug, position and image, all
 * read and written as nullable strings. fromJson records which keys appeared in a bitmask. It
 * calls the constructor directly when all four are present, and otherwise calls a cached defaults
 * constructor.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackagePlan.PaymentGatewayInfo.SubMethod
import java.lang.reflect.Constructor

class PackagePlan_PaymentGatewayInfo_SubMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubMethod>() {
    @Volatile
    private var constructorRef: Constructor<SubMethod>? = null

    /**
     * Indices 0 to 3 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug",
            "position", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * 62 is the exact length: 21 for the prefix, 40 for PackagePlan.PaymentGatewayInfo.SubMethod
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(").append("PackagePlan.PaymentGatewayInfo.SubMethod").append(')') }

    /**
     * An explicit null keeps null, while an absent key leaves its bit set so the default applies;
     * a repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): SubMethod {
        reader.beginObject()
        // Each bit cleared marks a property that was read from the JSON.
        var mask0 = -1
        var name: String? = null
        var slug: String? = null
        var position: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the constructor directly.
        if (mask0 == -16) {
            // The JSON key slug feeds the property methodSlug.
            return SubMethod(
                    name = name,
                    methodSlug = slug,
                    position = position,
                    image = image
            )
        }
        // Some properties missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<SubMethod> = this.constructorRef
                ?: SubMethod::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: only image missing gives -16 or 8, which is -8, so image takes its default. The
        // argument order must match SubMethod's constructor.
        return localConstructor.newInstance(name, slug, position, image, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        // Writes methodSlug back under slug, mirroring the key fromJson reads.
        nullableStringAdapter.toJson(writer, value_.methodSlug)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
