/*
 * Converts JSON objects to and from VodDetail.Episode.Bitrate with Moshi, mapping "_id", "name",
 * "require_login" and "require_vip_plan" onto id, name, requireLogin and requirePlans. fromJson
 * reads the keys in any order into locals and records in a bit mask which ones it saw. If it saw
 * all four, it calls the plain constructor; otherwise it passes the mask to the defaults
 * constructor, so missing keys keep their Kotlin defaults. toJson writes the four keys back in a
 * fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_Episode_BitrateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Episode.Bitrate>() {
    /**
     * selectName returns the position of a name in this list, so the when branches below depend on
     * this order, and reordering one without the other stores values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name",
        "require_login", "require_vip_plan")

    /**
     * One adapter serves both string fields; the name passed in is only the first property that
     * uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, setOf<Annotation>(), "requireLogin")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), setOf<Annotation>(), "requirePlans")

    /**
     * Looked up on first use and then reused; if two threads race, each finds the same
     * constructor, so the second write only replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail.Episode.Bitrate>? = null

    /**
     * 47 is the exact length of the result: 21 for the prefix, 25 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VodDetail.Episode.Bitrate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Episode.Bitrate {
        var id: String? = null
        var name: String? = null
        var requireLogin: Int? = null
        var requirePlans: List<String>? = null
        // Every bit starts set. Each branch clears the bit of the parameter it read (1 id, 2 name,
        // 4 requireLogin, 8 requirePlans), so a bit still set means the key was absent.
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
                    // An explicit JSON null still clears the bit, so it replaces the default with
                    // null; a repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x01 /* 1 */ .inv()))
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x02 /* 2 */ .inv()))
                }
                2 -> {
                    requireLogin = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (0x04 /* 4 */ .inv()))
                }
                3 -> {
                    requirePlans = nullableListOfStringAdapter.fromJson(reader)
                    mask = (mask and (0x08 /* 8 */ .inv()))
                }
            }
        }
        reader.endObject()
        // Example: if only "_id" and "name" appear, the mask is 0xfffffffc, which fails this test,
        // so requireLogin and requirePlans take their defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodDetail.Episode.Bitrate(
                id = id,
                name = name,
                requireLogin = requireLogin,
                requirePlans = requirePlans
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            VodDetail.Episode.Bitrate::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null only fills the marker parameter that sets the defaults
            // constructor's signature apart.
            return localConstructor.newInstance(id,
                name,
                requireLogin,
                requirePlans,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: VodDetail.Episode.Bitrate?) {
        // A null value throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this point.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, `value`.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, `value`.name)
        writer.name("require_login")
        nullableIntAdapter.toJson(writer, `value`.requireLogin)
        writer.name("require_vip_plan")
        nullableListOfStringAdapter.toJson(writer, `value`.requirePlans)
        writer.endObject()
    }
}
