/*
 * Reads and writes the Data object nested in BuyPackageByDcbResponse with Moshi. It maps the JSON
 * keys "dcb_partner", "issuer_services" and "plans" onto the properties partner, services and
 * plans. fromJson walks the object once and sends each known key through its own delegate adapter,
 * clearing one bit of a mask for each key it sees. It then builds Data with the plain constructor,
 * or, when some key was absent, with Kotlin's default-argument constructor, which it finds by
 * reflection and caches. toJson writes the three keys back in the same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse.Data
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse.Partner
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse.Plan
import java.lang.reflect.Constructor

class BuyPackageByDcbResponse_DataJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering or inserting names must be matched there.
     */
    private val options: Options = Options.of(
         "dcb_partner"
        , "issuer_services"
        , "plans"
    )

    private val nullableStringAdapter: JsonAdapter< String? > = moshi.adapter(
        String::class.java,
         emptySet(),
         "partner"
    )

    /**
     * The list type is built as a parameterized type so that each element is read and written by
     * the adapter Moshi holds for Partner.
     */
    private val nullableListOfPartnerAdapter: JsonAdapter< List<Partner>? > = moshi.adapter(
        Types.newParameterizedType(
                List::class.java,
                Partner::class.java
        ),
         emptySet(),
        "services"
    )

    private val nullableListOfPlanAdapter: JsonAdapter< List<Plan>? > = moshi.adapter(
        Types.newParameterizedType(
                List::class.java,
                Plan::class.java
        ),
         emptySet(),
        "plans"
    )

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile so one thread's
     * write is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BuyPackageByDcbResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var partner: String? = null
        var services: List<Partner>? = null
        var plans: List<Plan>? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared when partner, services or plans
        // is read, so a bit still set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options; both name and value are
                    // skipped so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    partner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    services = nullableListOfPartnerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    plans = nullableListOfPlanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low three bits cleared is -8, meaning all three keys were present, so no
        // defaults are needed and reflection is avoided.
        if (mask0 == - 8) {
            return Data(
                partner,
                services,
                plans
            )
        }
        val constructorRef = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Example: if only "plans" was read, mask0 is -5, so bits 0 and 1 stay set and partner and
        // services take their declared defaults while plans keeps the parsed list; the trailing
        // null fills the marker slot.
        return constructorRef.newInstance(
            partner,
            services,
            plans,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; a caller that may hold null has
            // to use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dcb_partner")
        // A null property goes through the writer's null handling, so whether the key appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.partner)
        writer.name("issuer_services")
        nullableListOfPartnerAdapter.toJson(writer, value_.services)
        writer.name("plans")
        nullableListOfPlanAdapter.toJson(writer, value_.plans)
        writer.endObject()
    }
}
