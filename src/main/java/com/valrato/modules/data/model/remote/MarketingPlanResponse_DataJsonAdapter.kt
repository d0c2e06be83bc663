/*
 * Converts MarketingPlanResponse.Data to and from a JSON object with the keys marketing_plan and
 * timeout. The list goes through a List<Plan> adapter and the number through a nullable Long
 * adapter, both taken from Moshi in init. fromJson records in a bitmask which keys appeared, then
 * calls either the plain constructor or, if any key was absent, a cached reflective
 * default-argument constructor. toJson writes both keys every time.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.MarketingPlanResponse.Data.Plan
import java.lang.reflect.Constructor

class MarketingPlanResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketingPlanResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketing_plan", "timeout")
    private val nullableListOfPlanAdapter: JsonAdapter<List<MarketingPlanResponse.Data.Plan>?>
    private val nullableLongAdapter: JsonAdapter<Long?>

    override fun toString(): String = "GeneratedJsonAdapter(" + "MarketingPlanResponse.Data" + ")"

    @Volatile
    private var constructorRef: Constructor<MarketingPlanResponse.Data>? = null

    override fun fromJson(reader: JsonReader): MarketingPlanResponse.Data {
        var plans: List<MarketingPlanResponse.Data.Plan>? = null
        var timeout: Long? = null
        // Starts with all bits set; reading a key clears that key's bit, so any bit still set
        // marks a property that should take its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so unknown keys
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    plans = nullableListOfPlanAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    timeout = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc, so this branch runs only when both
        // keys were read, even if their values were null.
        if (mask0 == 0xfffffffc.toInt()) {
            return MarketingPlanResponse.Data(
                plans = plans,
                timeout = timeout
            )
        }
        val localConstructor: Constructor<MarketingPlanResponse.Data>? =
            this.constructorRef
        // This Kotlin synthetic constructor takes the fields, the mask and a marker; a set bit,
        // such as bit 1 when timeout was absent, makes it use that parameter's default. After the
        // first lookup it comes from constructorRef.
        val constructor = localConstructor ?: MarketingPlanResponse.Data::class.java
            .getDeclaredConstructor(
                List::class.java,
                java.lang.Long::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(plans, timeout, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MarketingPlanResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketing_plan")
        nullableListOfPlanAdapter.toJson(writer, value.plans)
        writer.name("timeout")
        // Both names are always handed to the writer; whether a null value is actually emitted
        // depends on the writer's null setting.
        nullableLongAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    init {
        nullableListOfPlanAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Plan::class.java
            ),
            emptySet(),
            "plans"
        )
        nullableLongAdapter = moshi.adapter(
            java.lang.Long::class.java,
            emptySet(),
            "timeout"
        )
    }
}
