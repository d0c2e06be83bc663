/*
 * Converts between a JSON object of four string members ("position", "prefix", "advisories",
 * "value") and PlaylistResponse.ClassifyContent. A single String adapter from Moshi decodes and
 * encodes every member. fromJson records which members were present in a four-bit mask and uses it
 * to choose between the direct constructor and a reflective defaults constructor, which is cached
 * after its first lookup. toJson writes the four members back in option order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.PlaylistResponse.ClassifyContent
import java.lang.reflect.Constructor

class PlaylistResponse_ClassifyContentJsonAdapter : JsonAdapter<ClassifyContent> {

    private val options: JsonReader.Options =
        JsonReader.Options.of("position", "prefix", "advisories", "value")

    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) : super() {

        // One adapter is looked up once, under the first field's name, and is reused for all four
        // String properties.
        this.nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "position"
        )
    }

    override fun fromJson(reader: JsonReader): ClassifyContent {
        var position: String? = null
        var prefix: String? = null
        var advisories: String? = null
        var value: String? = null

        // Cases 0 to 3 clear bits 0x1, 0x2, 0x4 and 0x8 respectively. A member sent as JSON null
        // still clears its bit and yields null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    position = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    prefix = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    advisories = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    value = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared. For {"prefix":"a","value":"b"}, bits 0x1
        // and 0x4 stay set, giving 0xfffffff5, so position and advisories get their declared
        // defaults through the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClassifyContent(
                position = position,
                prefix = prefix,
                advisories = advisories,
                value = value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClassifyContent> = this.constructorRef ?:
                ClassifyContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are positional and must follow the property order used in the
            // getDeclaredConstructor call above. The mask comes next, and the marker argument is
            // null.
            localConstructor.newInstance(
                position,
                prefix,
                advisories,
                value,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ClassifyContent>? = null

    /**
     * A null value throws a NullPointerException, so callers wanting JSON null must wrap this
     * adapter with nullSafe. Each of the four properties is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ClassifyContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)

        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value_.prefix)

        writer.name("advisories")
        nullableStringAdapter.toJson(writer, value_.advisories)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(${"PlaylistResponse.ClassifyContent"})"
}
