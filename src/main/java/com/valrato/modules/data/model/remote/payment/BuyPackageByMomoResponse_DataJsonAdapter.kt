/*
 * Maps the msg_data object (pay_url, order_id, qr_code) to BuyPackageByMomoResponse.Data and back.
 * fromJson collects the three strings plus a bitmask of which keys were present. It then builds
 * Data directly, or through the cached default-argument constructor so that absent keys become
 * empty strings. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByMomoResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByMomoResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pay_url",
            "order_id", "qr_code")

    /**
     * One string adapter serves all three keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BuyPackageByMomoResponse.Data>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("BuyPackageByMomoResponse.Data").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BuyPackageByMomoResponse.Data {
        var url: String? = null
        var orderId: String? = null
        var qrCode: String? = null
        // Bit 0 is pay_url, bit 1 order_id and bit 2 qr_code. A duplicate key overwrites the
        // earlier value and clears the same bit again, so the last occurrence wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Keys outside options are skipped along with their values, including the
                    // Kotlin property names such as url.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"pay_url":"x"} leaves mask0 at 0xFFFFFFFE with bits 1 and 2 still set, so
        // order_id and qr_code come from the defaults as empty strings.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            BuyPackageByMomoResponse.Data(
                url = url,
                orderId = orderId,
                qrCode = qrCode
            )
        } else {
            val localConstructor: Constructor<BuyPackageByMomoResponse.Data> =
                this.constructorRef
                    ?: BuyPackageByMomoResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which exists only to keep this
            // constructor's signature distinct from the primary one.
            localConstructor.newInstance(url, orderId, qrCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyPackageByMomoResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pay_url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)

        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, value_.qrCode)

        writer.endObject()
    }
}
