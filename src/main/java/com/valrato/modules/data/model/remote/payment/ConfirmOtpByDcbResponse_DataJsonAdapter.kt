/*
 * Reads and writes the object under msg_data as ConfirmOtpByDcbResponse.Data, with keys
 * dcb_partner, phone and trans_id. While reading, each key found clears one bit of a mask. A full
 * set of keys uses the direct constructor. A partial set goes through a reflectively found
 * constructor that is cached for later calls.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmOtpByDcbResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmOtpByDcbResponse.Data>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dcb_partner", "phone",
            "trans_id")

    /**
     * All three fields are strings, so this single adapter handles every value in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "partner")

    @Volatile
    private var constructorRef: Constructor<ConfirmOtpByDcbResponse.Data>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ConfirmOtpByDcbResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfirmOtpByDcbResponse.Data {
        var partner: String? = null
        var phone: String? = null
        var transId: String? = null
        // Each key read clears bit 1, 2 or 4, even when its value is null. Example: {"phone":"x"}
        // leaves -1 and ~2 = -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    partner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -8 (~7) means all three keys were seen; -3 from the example takes the reflective
        // branch.
        return if (mask0 == 7.inv()) {
            ConfirmOtpByDcbResponse.Data(partner, phone, transId)
        } else {
            // Missing fields fall back to their defaults through the synthetic default constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfirmOtpByDcbResponse.Data> =
                    this.constructorRef ?:
            ConfirmOtpByDcbResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                        it }
            // mask0 carries the still-set bits that tell the constructor which parameters to
            // default, and the final null fills the marker parameter.
            localConstructor.newInstance(partner, phone, transId, mask0, null)
        }
    }

    /**
     * Rejects a null object and always writes the three names in the same order as the reading
     * keys.
     */
    override fun toJson(writer: JsonWriter, data: ConfirmOtpByDcbResponse.Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dcb_partner")
        nullableStringAdapter.toJson(writer, data.partner)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, data.phone)
        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, data.transId)
        writer.endObject()
    }
}
