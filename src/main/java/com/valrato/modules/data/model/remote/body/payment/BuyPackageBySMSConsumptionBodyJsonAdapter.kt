/*
 * Converts a BuyPackageBySMSConsumptionBody to and from a JSON object with the keys plan_type,
 * is_preview and from_source. One String adapter serves both text fields and an Int adapter serves
 * is_preview. fromJson reads keys in any order into locals and clears one bit in a mask for each
 * key it sees. When all three keys arrived it calls the normal constructor; otherwise it calls a
 * reflectively found constructor that also takes the mask, so absent properties get the class's
 * defaults. toJson always writes all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageBySMSConsumptionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuyPackageBySMSConsumptionBody>() {
    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards; volatile so a
     * value stored by one thread is seen by others, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageBySMSConsumptionBody>? = null

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must keep
     * this order: 0 plan_type, 1 is_preview, 2 from_source.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("plan_type", "is_preview", "from_source")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "planType")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "isPreview")

    override fun toString(): String =
        StringBuilder(52).append("GeneratedJsonAdapter(").append("BuyPackageBySMSConsumptionBody")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): com.valrato.modules.data.model.remote.body.payment.BuyPackageBySMSConsumptionBody {
        var planType: String? = null
        var isPreview: Int? = 0
        var fromSource: String? = null
        // Each bit still set marks a property absent from the JSON, to be filled by its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped along with its value. A repeated key overwrites the
            // earlier value, and its bit is already cleared. An explicit JSON null throws rather
            // than falling back to a default.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    planType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planType",
                        "plan_type",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    isPreview = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPreview",
                        "is_preview",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    fromSource = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromSource",
                        "from_source",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were read and every cast below
        // succeeds; with only plan_type present, mask0 is -2 and the other two properties go
        // through the defaults constructor.
        if (mask0 == -8) {
            return BuyPackageBySMSConsumptionBody(
                planType as String,
                isPreview as Int,
                fromSource as String
            )
        }
        // Looks up Kotlin's defaults constructor: the three values, an int mask whose set bits
        // pick defaulted parameters, and a marker type.
        val localConstructor: Constructor<BuyPackageBySMSConsumptionBody> = this.constructorRef
            ?: BuyPackageBySMSConsumptionBody::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which exists only to tell this constructor
        // apart from the normal one.
        return localConstructor.newInstance(planType, isPreview, fromSource, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageBySMSConsumptionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_type")
        this.stringAdapter.toJson(writer, value_.planType)
        writer.name("is_preview")
        this.intAdapter.toJson(writer, value_.isPreview)
        writer.name("from_source")
        this.stringAdapter.toJson(writer, value_.fromSource)
        writer.endObject()
    }
}
