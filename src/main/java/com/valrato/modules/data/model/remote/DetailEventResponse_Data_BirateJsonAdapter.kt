/*
 * Converts between a JSON object and a DetailEventResponse.Data.Birate, mapping require_login,
 * _id, name and require_vip_plan to four nullable properties. fromJson walks the object's keys,
 * stores each matched value in a local variable, and clears one bit of mask0 per key seen. When
 * all four keys are present it calls the constructor directly. Otherwise it uses the cached
 * default-argument constructor, so the data class's defaults fill in the properties whose keys
 * were missing. toJson writes the same four keys back in the same order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DetailEventResponse_Data_BirateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailEventResponse.Data.Birate>() {
    /**
     * 53 is the exact result length: a 21-character prefix, the 31-character type name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("DetailEventResponse.Data.Birate").append(')')
        }

    private val options: JsonReader.Options =
        JsonReader.Options.of("require_login",
            "_id",
            "name",
            "require_vip_plan")

    /**
     * Uses the boxed Integer type, so a JSON null for require_login is accepted and stays null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "requireLogin")

    /**
     * One instance serves both the _id and name keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bitrateId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "requirePlans")

    public override fun fromJson(reader: JsonReader): DetailEventResponse.Data.Birate {
        var requireLogin: Int? = null
        var bitrateId: String? = null
        var name: String? = null
        var requirePlans: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of a known key in options, or -1 for any other key.
            // A key that repeats overwrites the earlier value, and its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // requireLogin
                    requireLogin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // bitrateId
                    bitrateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // requirePlans
                    requirePlans = nullableListOfStringAdapter.fromJson(reader)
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
        // -16 has every bit set except the low four, so the direct call happens only when all four
        // keys appeared. For example, an object with only _id and name gives -1 and ~2 and ~4 =
        // -7. That sends it to the reflective path, where requireLogin and requirePlans keep their
        // defaults.
        return if (mask0 == -16) {
            DetailEventResponse.Data.Birate(
                requireLogin = requireLogin,
                bitrateId = bitrateId,
                name = name,
                requirePlans = requirePlans,
            )
        } else {
            val localConstructor: Constructor<DetailEventResponse.Data.Birate> =
                this.constructorRef ?:
                    DetailEventResponse.Data.Birate::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }
            localConstructor.newInstance(
                requireLogin,
                bitrateId,
                name,
                requirePlans,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<DetailEventResponse.Data.Birate>? = null

    /**
     * Always writes all four names in a fixed order. Whether null values appear in the output
     * depends on the writer's serializeNulls setting. A null object throws here instead of being
     * written as null.
     */
    public override fun toJson(writer: JsonWriter, birate: DetailEventResponse.Data.Birate?) {
        if (birate == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("require_login")
        nullableIntAdapter.toJson(writer, birate.requireLogin)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, birate.bitrateId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, birate.name)
        writer.name("require_vip_plan")
        nullableListOfStringAdapter.toJson(writer, birate.requirePlans)
        writer.endObject()
    }
}
