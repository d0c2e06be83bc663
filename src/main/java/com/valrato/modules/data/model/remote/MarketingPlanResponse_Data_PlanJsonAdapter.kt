/*
 * Reads and writes MarketingPlanResponse.Data.Plan as a JSON object of six string fields, and one
 * nullable String adapter handles all of them. fromJson matches each key against options by index,
 * stores the value and clears a matching bit in mask0. After endObject, a fully cleared mask leads
 * to the normal constructor; otherwise a default-argument constructor found by reflection is
 * called, so absent keys get their declared defaults. The JSON keys skip and confirm map to
 * btTextSkip and btTextConfirm, and toJson writes them back under those short names.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.MarketingPlanResponse.Data.Plan
import java.lang.reflect.Constructor

class MarketingPlanResponse_Data_PlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Plan>() {

    /**
     * Order matters: selectName returns the index into this list, and both the when branches and
     * the mask bits depend on it, with description as bit 0 and confirm as bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "type",
        "image", "partner_login", "skip", "confirm"
    )

    /**
     * One nullable adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "description"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "MarketingPlanResponse.Data.Plan" + ")"

    @Volatile
    private var constructorRef: Constructor<Plan>? = null

    override fun fromJson(reader: JsonReader): Plan {
        var description: String? = null
        var type: String? = null
        var image: String? = null
        var partnerLogin: String? = null
        var skip: String? = null
        var confirm: String? = null
        // All 32 bits start set, and only the low six are ever cleared, one for each key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped so the rest of the object is still
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    partnerLogin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    skip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    confirm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, which is reached only when every key
        // appeared at least once.
        if (mask0 == 0xffffffc0.toInt()) {
            return Plan(
                description = description,
                type = type,
                image = image,
                partnerLogin = partnerLogin,
                btTextSkip = skip,
                btTextConfirm = confirm
            )
        }
        val localConstructor: Constructor<Plan>? =
            this.constructorRef
        // If only description and type arrived, mask0 keeps bits 2 to 5 set, and the constructor
        // fills in defaults for image, partnerLogin, btTextSkip and btTextConfirm. The lookup is
        // cached after the first such parse.
        val constructor = localConstructor ?: Plan::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(
            description, type, image, partnerLogin, skip, confirm, mask0, null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Plan?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("partner_login")
        nullableStringAdapter.toJson(writer, value.partnerLogin)
        writer.name("skip")
        // The property btTextSkip is written under the JSON key skip, matching how fromJson reads
        // it.
        nullableStringAdapter.toJson(writer, value.btTextSkip)
        writer.name("confirm")
        nullableStringAdapter.toJson(writer, value.btTextConfirm)
        writer.endObject()
    }

}
