/*
 * Converts PackageUser to and from a JSON object with Moshi. fromJson starts each local at the
 * same default as the data class and matches each key by its index in options. It builds the
 * object only once the whole JSON object has been read. toJson writes all seven keys in a fixed
 * order. The three delegate adapters are taken from the Moshi instance once, at construction, and
 * both directions share them.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PackageUserJsonAdapter(moshi: Moshi) : JsonAdapter<PackageUser>() {
    /**
     * The order of these names fixes the indices 0 to 6 that selectName returns in fromJson, so
     * reordering them without changing the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "plan_type",
            "dateleft", "expired_date", "promo_img_stand", "name", "msg")
    /**
     * This non-null delegate is used only for plan_id, which is the one property that cannot hold
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "planType")
    /**
     * The boxed Integer type lets a JSON null map to a null leftDate instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "leftDate")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PackageUser").append(')')
    }

    override fun fromJson(reader: JsonReader): PackageUser {
        // Keys absent from the input keep these values, so an object holding only "plan_id" yields
        // planType "" and leftDate 0.
        var id: String = ""
        var planType: String? = ""
        var leftDate: Int? = 0
        var expiredDate: String? = ""
        var promoVerticalImage: String? = ""
        var name: String? = ""
        var msg: String? = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for plan_id raises an error naming both the property and the
                // key, while a missing plan_id just leaves id empty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "plan_id", reader)
                // An explicit JSON null replaces the default, so planType becomes null rather than
                // "".
                1 -> planType = nullableStringAdapter.fromJson(reader)
                2 -> leftDate = nullableIntAdapter.fromJson(reader)
                3 -> expiredDate = nullableStringAdapter.fromJson(reader)
                4 -> promoVerticalImage = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> msg = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each branch only reassigns its local, so if a key appears twice, its last value wins.
        return PackageUser(id, planType, leftDate, expiredDate, promoVerticalImage, name, msg)
    }

    override fun toJson(writer: JsonWriter, value: PackageUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key names are hard-coded here, so renaming a Kotlin property does not change the
        // output.
        writer.name("plan_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("plan_type")
        nullableStringAdapter.toJson(writer, value.planType)
        writer.name("dateleft")
        nullableIntAdapter.toJson(writer, value.leftDate)
        writer.name("expired_date")
        nullableStringAdapter.toJson(writer, value.expiredDate)
        writer.name("promo_img_stand")
        nullableStringAdapter.toJson(writer, value.promoVerticalImage)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
