/*
 * Converts PackagePlan objects to and from JSON objects through Moshi, mapping snake_case keys
 * such as plan_id and renretia_promotion_name onto the Kotlin properties. fromJson reads the keys
 * in any order into locals and records which ones appeared in a bitmask. If all twelve appeared,
 * it calls the primary constructor; otherwise it calls a cached reflective constructor that
 * applies the class defaults. toJson writes every key back in one fixed order. Payment gateway
 * entries go to whatever PaymentGatewayInfo adapter the shared Moshi instance supplies.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackagePlan.PaymentGatewayInfo
import java.lang.reflect.Constructor

class PackagePlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagePlan>() {
    /**
     * Caches the defaults constructor after the first lookup, so later partial objects skip
     * getDeclaredConstructor. Volatile makes a value stored by one thread visible to the others;
     * two racing threads simply both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PackagePlan>? = null

    /**
     * A key's position here is the index selectName returns, so it must match the when branches in
     * fromJson: plan_id is 0 and plan_feature is 11. Names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id",
            "amount", "amount_str", "plan_name", "display_value", "value_date",
            "renretia_promotion_name", "is_promotion_plan", "allow_payment_gateways_info",
            "plan_type", "box_no_contract", "plan_feature")

    /**
     * Serves only id and planType, the two properties that fromJson refuses to leave null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "amount")

    /**
     * One adapter serves every optional string property, even though it is requested under the
     * amountStr label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "amountStr")

    private val nullableListOfPaymentGatewayInfoAdapter: JsonAdapter<List<PaymentGatewayInfo>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentGatewayInfo::class.java), emptySet(), "paymentGatewaysInfor")

    /**
     * The capacity of 33 is exactly the result's length: 21 characters for GeneratedJsonAdapter(,
     * 11 for PackagePlan and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PackagePlan").append(')') }

    /**
     * If a key appears twice, the later value wins, and its bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): PackagePlan {
        reader.beginObject()
        // Each bit cleared marks a property that was read from the JSON.
        var mask0 = -1
        var id: String? = null
        var amount: Int? = null
        var amountStr: String? = null
        var name: String? = null
        var displayValue: String? = null
        var valueDate: Int? = null
        var promotionName: String? = null
        var isPromotionPlan: Int? = null
        var paymentGatewaysInfor: List<PaymentGatewayInfo>? = null
        var planType: String? = null
        var boxNoContract: Int? = null
        var planFeature: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for plan_id raises a JsonDataException naming both the
                    // property and the key. An absent plan_id instead leaves id null with its bit
                    // still set.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "plan_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    amountStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    displayValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    valueDate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    promotionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    isPromotionPlan = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    paymentGatewaysInfor = nullableListOfPaymentGatewayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // Same rule as id: an explicit null is an error, while absence is left to the
                    // defaults path.
                    planType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planType",
                            "plan_type", reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    boxNoContract = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    planFeature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the constructor directly.
        if (mask0 == -4096) {
            return PackagePlan(
                    id = id as String,
                    amount = amount,
                    amountStr = amountStr,
                    name = name,
                    displayValue = displayValue,
                    valueDate = valueDate,
                    promotionName = promotionName,
                    isPromotionPlan = isPromotionPlan,
                    paymentGatewaysInfor = paymentGatewaysInfor,
                    planType = planType as String,
                    boxNoContract = boxNoContract,
                    planFeature = planFeature
            )
        }
        // Some properties missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<PackagePlan> = this.constructorRef
                ?: PackagePlan::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, List::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set tells the Kotlin defaults constructor to use that parameter's
        // default, and null fills the marker slot. For example, only amount missing gives -4096 or
        // 2, which is -4094. The argument order here and in getDeclaredConstructor must match
        // PackagePlan's constructor.
        return localConstructor.newInstance(id, amount, amountStr, name, displayValue, valueDate,
                promotionName, isPromotionPlan, paymentGatewaysInfor, planType, boxNoContract,
                planFeature, mask0, null)
    }

    /**
     * Every key is written, even when its value is null; whether those nulls appear depends on the
     * writer's serializeNulls setting. The names mirror options, so output read back takes the
     * direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: PackagePlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("amount_str")
        nullableStringAdapter.toJson(writer, value_.amountStr)
        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("display_value")
        nullableStringAdapter.toJson(writer, value_.displayValue)
        writer.name("value_date")
        nullableIntAdapter.toJson(writer, value_.valueDate)
        writer.name("renretia_promotion_name")
        nullableStringAdapter.toJson(writer, value_.promotionName)
        writer.name("is_promotion_plan")
        nullableIntAdapter.toJson(writer, value_.isPromotionPlan)
        writer.name("allow_payment_gateways_info")
        nullableListOfPaymentGatewayInfoAdapter.toJson(writer, value_.paymentGatewaysInfor)
        writer.name("plan_type")
        stringAdapter.toJson(writer, value_.planType)
        writer.name("box_no_contract")
        nullableIntAdapter.toJson(writer, value_.boxNoContract)
        writer.name("plan_feature")
        nullableStringAdapter.toJson(writer, value_.planFeature)
        writer.endObject()
    }
}
