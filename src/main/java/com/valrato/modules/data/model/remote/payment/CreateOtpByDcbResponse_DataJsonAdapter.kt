/*
 * Maps JSON objects with the string fields dcb_partner, phone and trans_id to
 * CreateOtpByDcbResponse.Data and back, with one nullable-string adapter serving all three.
 * fromJson accepts keys in any order, clears a mask bit for each recognised key and ignores the
 * rest. A fully populated mask goes to the ordinary constructor. Anything else goes to a
 * reflectively found default-argument constructor cached in constructorRef. toJson emits the three
 * keys in a fixed order and rejects a null value.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOtpByDcbResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOtpByDcbResponse.Data>() {
    /**
     * A lazily filled cache; a race on first use only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateOtpByDcbResponse.Data>? = null

    /**
     * The index order here is the contract for the 0, 1 and 2 branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dcb_partner", "phone", "trans_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "partner")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOtpByDcbResponse.Data)"

    override fun fromJson(reader: JsonReader): CreateOtpByDcbResponse.Data {
        var partner: String? = null
        var phone: String? = null
        var transId: String? = null
        // Each cleared bit marks a property read from the JSON; -8 means all three were present.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and a JSON null is stored as null
            // while still marking the key present.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    partner = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    transId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            return CreateOtpByDcbResponse.Data(
                partner = partner,
                phone = phone,
                transId = transId
            )
        } else {
            // The parameters are the three strings, the bit mask and then the marker type, and set
            // bits select declared defaults. For example, if only trans_id is missing the mask is
            // -4, so bit 2 is set and transId takes its default.
            val localConstructor: Constructor<CreateOtpByDcbResponse.Data> = this.constructorRef
                ?: CreateOtpByDcbResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                partner,
                phone,
                transId,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateOtpByDcbResponse.Data?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dcb_partner")
        nullableStringAdapter.toJson(writer, value.partner)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("trans_id")
        nullableStringAdapter.toJson(writer, value.transId)
        writer.endObject()
    }
}
