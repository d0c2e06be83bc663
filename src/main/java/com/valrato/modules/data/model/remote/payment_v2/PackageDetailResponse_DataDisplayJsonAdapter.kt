/*
 * Maps the 27-key DataDisplay JSON object to and from PackageDetailResponse.DataDisplay. All text
 * fields share one nullable String adapter, and expire_in and plan_id use boxed Long and Int
 * adapters so a JSON null stays null. payment_gateway_sub is handed to a List<Gateway> adapter
 * resolved from the same Moshi. fromJson tracks which keys were present in one Int mask and uses
 * it to choose between the plain constructor and the default-argument constructor; toJson emits
 * every key in the order of the options list.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageDetailResponse_DataDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDetailResponse.DataDisplay>() {

    /**
     * A name's position is its selectName index, its branch number in fromJson and the bit cleared
     * in mask0. toJson writes keys by literal name, so its order repeats this list without
     * depending on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone",
        "plan_name",
        "service_name",
        "qr_code",
        "url",
        "code",
        "title",
        "description",
        "img_url",
        "expire_in",
        "topic",
        "detail_payment",
        "contract_id",
        "current_package",
        "target_package",
        "price",
        "vat",
        "total",
        "billing_start_date",
        "duration",
        "plan_type",
        "plan_id",
        "note",
        "subnote",
        "page_id",
        "note_vat",
        "payment_gateway_sub")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    /**
     * Long::class.javaObjectType asks for java.lang.Long rather than the primitive long, so the
     * adapter accepts and returns null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expireIn")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "planId")

    /**
     * Types.newParameterizedType builds the List<Gateway> type so Moshi can resolve a collection
     * adapter for Gateway elements, including a null list.
     */
    private val nullableListOfGatewayAdapter: JsonAdapter<List<PackageDetailResponse.DataDisplay.Gateway>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PackageDetailResponse.DataDisplay.Gateway::class.java), emptySet(),
                    "paymentGatewaySub")
    @Volatile
    private var constructorRef: Constructor<PackageDetailResponse.DataDisplay>? = null
    override fun toString(): String {
        val str = "PackageDetailResponse.DataDisplay"
        // 55 is only the builder's starting capacity; the result is
        // "GeneratedJsonAdapter(PackageDetailResponse.DataDisplay)" either way.
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(")
        sb.append(str)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Keys may arrive in any order. An unknown key is skipped together with its value, and a
     * repeated key overwrites the earlier value while its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): PackageDetailResponse.DataDisplay {
        reader.beginObject()
        // Starts with all 32 bits set; each key that is read clears the bit equal to its options
        // index, so only the low 27 bits ever change.
        var mask0 = -1
        var phone: String? = null
        var planName: String? = null
        var serviceName: String? = null
        var qrCode: String? = null
        var url: String? = null
        var code: String? = null
        var title: String? = null
        var description: String? = null
        // Local names follow the properties rather than the JSON keys: "img_url" lands in
        // imagePromotion, "total" in totalPrice, "note_vat" in vatNote and "subnote" in subNote.
        var imagePromotion: String? = null
        var expireIn: Long? = null
        var topic: String? = null
        var detailPayment: String? = null
        var contractId: String? = null
        var currentPackage: String? = null
        var targetPackage: String? = null
        var price: String? = null
        var vat: String? = null
        var totalPrice: String? = null
        var billingStartDate: String? = null
        var duration: String? = null
        var planType: String? = null
        var planId: Int? = null
        var note: String? = null
        var subNote: String? = null
        var pageId: String? = null
        var vatNote: String? = null
        var paymentGatewaySub: List<PackageDetailResponse.DataDisplay.Gateway>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    planName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    serviceName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    qrCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    imagePromotion = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // expire_in and plan_id (index 21) are the only numeric scalars; every other
                    // scalar key is read as a nullable String.
                    expireIn = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    topic = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    detailPayment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    contractId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    currentPackage = this.nullableStringAdapter.fromJson(reader)
                    // From index 13 on, the mask constant is a negative literal: -8193 is the
                    // inverse of 8192 (1 shl 13), so it clears a single bit just like the 1.inv()
                    // to 4096.inv() branches above.
                    mask0 = mask0 and (-8193)
                }
                14 -> {
                    targetPackage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-16385)
                }
                15 -> {
                    price = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-32769)
                }
                16 -> {
                    vat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-65537)
                }
                17 -> {
                    totalPrice = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-131073)
                }
                18 -> {
                    billingStartDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-262145)
                }
                19 -> {
                    duration = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-524289)
                }
                20 -> {
                    planType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1048577)
                }
                21 -> {
                    planId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-2097153)
                }
                22 -> {
                    note = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-4194305)
                }
                23 -> {
                    subNote = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-8388609)
                }
                24 -> {
                    pageId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-16777217)
                }
                25 -> {
                    vatNote = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-33554433)
                }
                26 -> {
                    paymentGatewaySub = this.nullableListOfGatewayAdapter.fromJson(reader)
                    // -67108865 is the inverse of 1 shl 26, which clears bit 26, the highest bit
                    // in use.
                    mask0 = mask0 and (-67108865)
                }
            }
        }
        reader.endObject()
        // -134217728 is -(1 shl 27), i.e. -1 with bits 0 to 26 cleared, meaning all 27 keys were
        // read. If only "vat" (bit 16) is missing, mask0 is -134217728 + 65536 = -134152192, so
        // the default-argument path runs instead.
        if (mask0 == -134217728) {
            // The arguments are positional and must follow the DataDisplay primary constructor's
            // parameter order, which here matches the options order.
            return PackageDetailResponse.DataDisplay(phone, planName, serviceName, qrCode, url, code, title,
                description, imagePromotion, expireIn, topic, detailPayment, contractId, currentPackage,
                targetPackage, price, vat, totalPrice, billingStartDate, duration, planType, planId, note, subNote,
                pageId, vatNote, paymentGatewaySub)
        }
        val localConstructor = this.constructorRef
        // The parameter types mirror the primary constructor, with the nullable Long and Int given
        // as boxed classes. They are followed by the primitive int mask (Integer.TYPE) and the
        // default-constructor marker. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val constructor: Constructor<PackageDetailResponse.DataDisplay> = localConstructor
            ?: PackageDetailResponse.DataDisplay::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                this.constructorRef = it
            }
        // Bits still set in mask0 tell the constructor to use the declared default for those
        // parameters; the trailing null fills the marker slot.
        return constructor.newInstance(
            phone, planName, serviceName, qrCode, url, code, title, description, imagePromotion, expireIn, topic,
            detailPayment, contractId, currentPackage, targetPackage, price, vat, totalPrice, billingStartDate,
            duration, planType, planId, note, subNote, pageId, vatNote, paymentGatewaySub,
            mask0, null)
    }

    /**
     * Writes the same key spellings fromJson reads, so the output can be read back. A null
     * property is passed to the writer, which drops both name and value unless serializeNulls is
     * enabled.
     */
    override fun toJson(writer: JsonWriter, value_: PackageDetailResponse.DataDisplay?) {
        // A null root value is rejected; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("phone")
            this.nullableStringAdapter.toJson(writer, value_.phone)
            writer.name("plan_name")
            this.nullableStringAdapter.toJson(writer, value_.planName)
            writer.name("service_name")
            this.nullableStringAdapter.toJson(writer, value_.serviceName)
            writer.name("qr_code")
            this.nullableStringAdapter.toJson(writer, value_.qrCode)
            writer.name("url")
            this.nullableStringAdapter.toJson(writer, value_.url)
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, value_.code)
            writer.name("title")
            this.nullableStringAdapter.toJson(writer, value_.title)
            writer.name("description")
            this.nullableStringAdapter.toJson(writer, value_.description)
            writer.name("img_url")
            // imagePromotion is written under "img_url", and totalPrice later under "total",
            // reversing the mapping in fromJson.
            this.nullableStringAdapter.toJson(writer, value_.imagePromotion)
            writer.name("expire_in")
            this.nullableLongAdapter.toJson(writer, value_.expireIn)
            writer.name("topic")
            this.nullableStringAdapter.toJson(writer, value_.topic)
            writer.name("detail_payment")
            this.nullableStringAdapter.toJson(writer, value_.detailPayment)
            writer.name("contract_id")
            this.nullableStringAdapter.toJson(writer, value_.contractId)
            writer.name("current_package")
            this.nullableStringAdapter.toJson(writer, value_.currentPackage)
            writer.name("target_package")
            this.nullableStringAdapter.toJson(writer, value_.targetPackage)
            writer.name("price")
            this.nullableStringAdapter.toJson(writer, value_.price)
            writer.name("vat")
            this.nullableStringAdapter.toJson(writer, value_.vat)
            writer.name("total")
            this.nullableStringAdapter.toJson(writer, value_.totalPrice)
            writer.name("billing_start_date")
            this.nullableStringAdapter.toJson(writer, value_.billingStartDate)
            writer.name("duration")
            this.nullableStringAdapter.toJson(writer, value_.duration)
            writer.name("plan_type")
            this.nullableStringAdapter.toJson(writer, value_.planType)
            writer.name("plan_id")
            // planId goes through the Int adapter, so it is written as a JSON number, not a
            // string.
            this.nullableIntAdapter.toJson(writer, value_.planId)
            writer.name("note")
            this.nullableStringAdapter.toJson(writer, value_.note)
            writer.name("subnote")
            this.nullableStringAdapter.toJson(writer, value_.subNote)
            writer.name("page_id")
            this.nullableStringAdapter.toJson(writer, value_.pageId)
            writer.name("note_vat")
            this.nullableStringAdapter.toJson(writer, value_.vatNote)
            writer.name("payment_gateway_sub")
            this.nullableListOfGatewayAdapter.toJson(writer, value_.paymentGatewaySub)
            writer.endObject()
        }
    }
}
