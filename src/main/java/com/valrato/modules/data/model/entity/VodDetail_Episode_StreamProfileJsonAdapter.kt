/*
 * Converts JSON objects to and from VodDetail.Episode.StreamProfile, mapping "manifest_id",
 * "name", "description" and "require_payment" onto four nullable string properties. fromJson loops
 * over the object's keys, reads each known one through the single string adapter and clears its
 * bit in a mask. It skips unknown keys together with their values. If all four were seen, it calls
 * the constructor directly; otherwise the cached defaults constructor applies the defaults for the
 * missing ones. toJson writes the four keys in the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_Episode_StreamProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Episode.StreamProfile>() {
    /**
     * Each name's position here is the index the when branches below use, so the two must stay
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manifest_id", "name",
        "description", "require_payment")

    /**
     * The only value adapter here; require_payment is read as a string too, so a JSON number or
     * boolean there fails inside this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "manifestId")

    @Volatile
    private var constructorRef: Constructor<VodDetail.Episode.StreamProfile>? = null

    /**
     * 53 = 21 for the prefix + 31 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("VodDetail.Episode.StreamProfile")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Episode.StreamProfile {
        var manifestId: String? = null
        var name: String? = null
        var description: String? = null
        var requirePayment: String? = null
        // Bits 1, 2, 4 and 8 stand for manifestId, name, description and requirePayment; each is
        // cleared when its key is read, even if the value is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    manifestId = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x01 /* 1 */ .inv()))
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x02 /* 2 */ .inv()))
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x04 /* 4 */ .inv()))
                }
                3 -> {
                    requirePayment = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x08 /* 8 */ .inv()))
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives 0xfffffff0. Example: omitting "description" leaves bit 4
        // set, giving 0xfffffff4, so this test fails and description takes its default.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodDetail.Episode.StreamProfile(
                manifestId = manifestId,
                name = name,
                description = description,
                requirePayment = requirePayment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            VodDetail.Episode.StreamProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask passed here tells the constructor which of the four arguments to replace
            // with defaults; null fills the marker slot.
            return localConstructor.newInstance(manifestId,
                name,
                description,
                requirePayment,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: VodDetail.Episode.StreamProfile?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manifest_id")
        nullableStringAdapter.toJson(writer, `value`.manifestId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, `value`.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.name("require_payment")
        nullableStringAdapter.toJson(writer, `value`.requirePayment)
        writer.endObject()
    }
}
