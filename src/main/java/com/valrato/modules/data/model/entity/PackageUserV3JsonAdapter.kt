/*
 * Reads and writes PackageUserV3 as a JSON object with nine snake_case keys. fromJson walks the
 * keys once, uses each key's index in the options table to pick the field, and clears one bit per
 * key seen in a mask. When every key appeared, it calls the primary constructor directly.
 * Otherwise it calls, by reflection, a constructor that also takes the mask and a marker, so
 * absent fields get their defaults. toJson writes all nine keys in the same order as the options
 * table.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per value kind, each shared by every field of that kind, all taken from the
 * given Moshi at construction.
 */
class PackageUserV3JsonAdapter(moshi: Moshi) : JsonAdapter<PackageUserV3>() {

    /**
     * Caches the reflective constructor used for the defaults path; volatile so that a lookup done
     * on one thread is seen by others, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PackageUserV3>? = null

    /**
     * Each name's index here is both its branch number in fromJson and the bit it clears (index n
     * clears 1 shl n), so reordering means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "plan_type", "dateleft",
            "expired_date", "from_date", "next_date", "plan_name", "package", "is_sub")

    /**
     * Used only for plan_id, which must not be null; a JSON null there throws instead of being
     * stored.
     */
    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableIntAdapter: JsonAdapter<Int?>

    init {
        val types: Set<Annotation> = emptySet()
        stringAdapter = moshi.adapter(String::class.java, types, "id")
        nullableStringAdapter = moshi.adapter(String::class.java, types, "planType")
        // javaObjectType asks for the boxed Integer adapter, so JSON null can be read into Int?
        // fields.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, types, "leftDate")
    }

    override fun fromJson(reader: JsonReader): PackageUserV3 {
        reader.beginObject()
        // Each bit still set marks a field that was absent and takes the constructor default
        var mask0 = -1
        var planId: String? = null
        var planType: String? = null
        var dateleft: Int? = null
        var expiredDate: String? = null
        var fromDate: String? = null
        var nextDate: String? = null
        var planName: String? = null
        var `package`: String? = null
        var isSub: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for plan_id fails here with an error naming property id and key
                    // plan_id; an absent key instead leaves planId null and takes the defaults
                    // path.
                    planId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "plan_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    planType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    dateleft = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expiredDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    fromDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    nextDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    planName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    `package` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isSub = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning all nine keys were seen. For example,
        // a payload with only plan_id and plan_type leaves mask0 at -4, which falls through to the
        // constructor below.
        if (mask0 == -512) {
            return PackageUserV3(planId as String,
                    planType, dateleft, expiredDate, fromDate, nextDate, planName, `package`, isSub)
        }
        // The extra Int parameter receives mask0 and the marker slot receives null; the
        // constructor uses the set bits to decide which arguments take their default.
        val localConstructor: Constructor<PackageUserV3> = this.constructorRef
            ?: PackageUserV3::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(planId,
                planType, dateleft, expiredDate, fromDate, nextDate, planName, `package`, isSub, mask0, null)
    }

    override fun toJson(writer: JsonWriter,
                        value: PackageUserV3?) {
        // Null values are rejected here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, with plan_id taken from property id and package taken
        // from packages.
        writer.name("plan_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("plan_type")
        nullableStringAdapter.toJson(writer, value.planType)
        writer.name("dateleft")
        nullableIntAdapter.toJson(writer, value.leftDate)
        writer.name("expired_date")
        nullableStringAdapter.toJson(writer, value.expiredDate)
        writer.name("from_date")
        nullableStringAdapter.toJson(writer, value.fromDate)
        writer.name("next_date")
        nullableStringAdapter.toJson(writer, value.nextDate)
        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value.planName)
        writer.name("package")
        nullableStringAdapter.toJson(writer, value.packages)
        writer.name("is_sub")
        nullableIntAdapter.toJson(writer, value.isSub)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the resulting text, so the builder never grows.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("PackageUserV3").append(')')
        return sb.toString()
    }
}
