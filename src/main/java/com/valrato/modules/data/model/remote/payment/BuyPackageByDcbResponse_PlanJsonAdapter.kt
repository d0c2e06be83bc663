/*
 * Maps BuyPackageByDcbResponse.Plan to a flat JSON object with seven string keys. "plan_id",
 * "plan_name" and "plan_type" pair with id, name and type, and the JSON keys "package" and "name"
 * pair with the properties _package and _name. fromJson accepts the keys in any order and clears
 * one mask bit for each key it finds. It creates the Plan directly when all seven keys were seen,
 * and through the cached reflective defaults constructor otherwise. toJson writes all seven keys
 * in the order listed in options.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse.Plan
import java.lang.reflect.Constructor

class BuyPackageByDcbResponse_PlanJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Plan>() {
    /**
     * Positions here are the selectName indices handled in fromJson; "plan_name" and "name" are
     * distinct keys feeding distinct properties.
     */
    private val options: Options = Options.of(
         "plan_id"
        , "plan_name"
        , "plan_type"
        , "price"
        , "value"
        , "package"
        , "name"
    )

    /**
     * All seven properties are nullable strings, so this one delegate reads and writes every
     * value, JSON null included.
     */
    private val nullableStringAdapter: JsonAdapter< String? > = moshi.adapter(
        String::class.java,
         emptySet(),
         "id"
    )

    @Volatile
    private var constructorRef: Constructor<Plan>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BuyPackageByDcbResponse.Plan").append(')')
    }

    override fun fromJson(reader: JsonReader): Plan {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var price: String? = null
        var value: String? = null
        var _package: String? = null
        var _name: String? = null
        // Bits 0 through 6 follow the options order, from 1 for id up to 64 for _name.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps parsing going when the object carries
                    // extra fields.
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // the bit again changes nothing.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    _package = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    _name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 leaves -128. Example: an object lacking only "value"
        // and "name" keeps bits 4 and 6 set, so mask0 is -128 + 16 + 64 = -48 and the defaults
        // path is taken.
        if (mask0 == - 128) {
            return Plan(
                id,
                name,
                type,
                price,
                value,
                _package,
                _name
            )
        }
        // Seven String parameters followed by the mask and the marker; this order must match
        // Plan's constructor or the lookup throws NoSuchMethodException.
        val constructorRef = this.constructorRef ?: Plan::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Parameters whose bit is still set receive Plan's declared defaults, and the null passed
        // for them is not used.
        return constructorRef.newInstance(
            id,
            name,
            type,
            price,
            value,
            _package,
            _name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Plan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("plan_type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        // The Kotlin property _package is written under the JSON key "package", and _name under
        // "name".
        writer.name("package")
        nullableStringAdapter.toJson(writer, value_._package)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_._name)
        writer.endObject()
    }
}
