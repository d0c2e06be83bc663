/*
 * Reads and writes ActiveMarketingPlanBody as a JSON object with Moshi. fromJson looks only for
 * marketing_plan_type, skips other keys and tracks in a mask whether the key was read. When it
 * was, the plain constructor is used; otherwise a cached default-arguments constructor supplies
 * the empty-string default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMarketingPlanBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveMarketingPlanBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "marketing_plan_type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "planType"
    )

    @Volatile
    private var constructorRef: Constructor<ActiveMarketingPlanBody>? = null

    override fun fromJson(reader: JsonReader): ActiveMarketingPlanBody = reader.run {
        var planType: String? = null
        // -1 while the property is missing, -2 once it has been read
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than taking the default.
                    planType = stringAdapter.fromJson(this) ?: throw
                            Util.unexpectedNull("planType", "marketing_plan_type", this)
                    // Same as clearing bit 0 of -1.
                    mask = -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        if (mask == -2) {
            // Property present, no default needed
            ActiveMarketingPlanBody(planType as String)
        } else {
            // Reached for an object without marketing_plan_type, such as {}; mask stays -1, so bit
            // 0 is set and the constructor uses the default instead of the null planType.
            val localConstructor = constructorRef ?: ActiveMarketingPlanBody::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                planType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActiveMarketingPlanBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // The key is written even when planType holds its empty default.
            name("marketing_plan_type")
            stringAdapter.toJson(this, value.planType)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ActiveMarketingPlanBody"})"
}
