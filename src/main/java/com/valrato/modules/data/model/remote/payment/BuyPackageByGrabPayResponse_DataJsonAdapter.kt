/*
 * Reads and writes the Data object of a package purchase reply as JSON with the keys status_code,
 * message, trans_id and qr_code. fromJson records which keys it saw in a bitmask. When all four
 * keys are present it builds Data directly; otherwise it uses a default-argument constructor that
 * it finds by reflection and caches in constructorRef. toJson writes the four keys back in the
 * same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByGrabPayResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByGrabPayResponse.Data>() {
    /**
     * The order of these names fixes the index that selectName returns, so the when branches 0 to
     * 3 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message",
            "trans_id", "qr_code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    /**
     * This one adapter is shared by message, trans_id and qr_code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByGrabPayResponse.Data>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("BuyPackageByGrabPayResponse.Data").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BuyPackageByGrabPayResponse.Data {
        var code: Int? = null
        var message: String? = null
        var transId: String? = null
        var qrCode: String? = null
        // The mask starts with all bits set, and each key found clears its own bit: status_code is
        // bit 0, message bit 1, trans_id bit 2 and qr_code bit 3. A bit still set later means that
        // property takes its default. A key given as JSON null still clears its bit, so the
        // property becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // An unmatched key is skipped together with its value so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xFFFFFFF0 only when all four low bits were cleared. For example, a reply
        // without qr_code leaves mask0 at 0xFFFFFFF7 and takes the else branch.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            BuyPackageByGrabPayResponse.Data(
                code = code,
                message = message,
                transId = transId,
                qrCode = qrCode
            )
        } else {
            // This Kotlin default-argument constructor takes the four values, then the mask whose
            // set bits select defaults, then a marker passed as null.
            val localConstructor: Constructor<BuyPackageByGrabPayResponse.Data> =
                this.constructorRef
                    ?: BuyPackageByGrabPayResponse.Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(code, message, transId, qrCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByGrabPayResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, value_.transId)

        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, value_.qrCode)

        writer.endObject()
    }
}
