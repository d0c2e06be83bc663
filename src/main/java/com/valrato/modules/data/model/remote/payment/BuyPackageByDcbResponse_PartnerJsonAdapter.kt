/*
 * Converts BuyPackageByDcbResponse.Partner to and from a JSON object. In that object,
 * "dcb_partner" holds the id and "dcb_partner_name" holds the name. fromJson records in a bit mask
 * which of the two keys appeared, and uses it to choose between the plain constructor and the
 * cached reflective defaults constructor. toJson writes both keys back.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse.Partner
import java.lang.reflect.Constructor

class BuyPackageByDcbResponse_PartnerJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Partner>() {
    private val options: Options = Options.of(
         "dcb_partner"
        , "dcb_partner_name"
    )

    /**
     * One String adapter serves both properties because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter< String? > = moshi.adapter(
        String::class.java,
         emptySet(),
         "id"
    )

    @Volatile
    private var constructorRef: Constructor<Partner>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BuyPackageByDcbResponse.Partner").append(')')
    }

    override fun fromJson(reader: JsonReader): Partner {
        var id: String? = null
        var name: String? = null
        // Bit 0 tracks id and bit 1 tracks name; a bit still set after the loop means that key
        // never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, name and value, so parsing continues past
                    // them.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4; if only "dcb_partner_name" came, mask0 is -3, bit 0 stays
        // set and the reflective path lets id take its default.
        if (mask0 == - 4) {
            return Partner(
                id,
                name
            )
        }
        // Parameter types must follow Partner's constructor order, then the mask Int and the
        // marker, or getDeclaredConstructor throws NoSuchMethodException.
        val constructorRef = this.constructorRef ?: Partner::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        return constructorRef.newInstance(
            id,
            name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Partner?) {
        // Same non-null rule as the other adapters here; nullable values need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dcb_partner")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("dcb_partner_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
