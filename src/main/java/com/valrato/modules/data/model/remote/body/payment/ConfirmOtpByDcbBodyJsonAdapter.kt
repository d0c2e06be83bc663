/*
 * Reads and writes ConfirmOtpByDcbBody as a JSON object with keys dcb_partner, otp and trans_id
 * through a single shared String adapter. fromJson clears one mask bit per key read. If every key
 * arrived, it calls the plain constructor; otherwise it passes the mask to a lazily cached
 * reflective constructor, so absent fields become empty strings. toJson emits all three keys in
 * that order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmOtpByDcbBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmOtpByDcbBody>() {
    /**
     * The branches 0, 1 and 2 in fromJson rely on the index order of this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dcb_partner", "otp", "trans_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "partner")

    /**
     * Cached across calls; concurrent first uses may each perform the lookup, and whichever value
     * ends up stored works.
     */
    @Volatile
    private var constructorRef: Constructor<ConfirmOtpByDcbBody>? = null

    /**
     * 41 = 21 + 19 + 1 characters, the exact length of the built string.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ConfirmOtpByDcbBody").append(')') }

    override fun fromJson(reader: JsonReader): ConfirmOtpByDcbBody {
        var partner: String? = null
        var otp: String? = null
        var transId: String? = null
        // Bit 0 is dcb_partner, bit 1 is otp and bit 2 is trans_id; a bit that is still set means
        // that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any of the three keys is rejected with an exception rather
                    // than replaced by the empty default.
                    partner = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("partner", "dcb_partner", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    otp = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("otp", "otp", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    transId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("transId", "trans_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -8) {
            return ConfirmOtpByDcbBody(
                partner!!,
                otp!!,
                transId!!
            )
        } else {
            // Example: a body with only otp leaves mask0 = -1 & ~2 = -3. The unread partner and
            // transId are passed as null, and their set bits make the constructor give them empty
            // strings.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfirmOtpByDcbBody> =
                this.constructorRef ?: ConfirmOtpByDcbBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                partner,
                otp,
                transId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmOtpByDcbBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dcb_partner")
        this.stringAdapter.toJson(writer, value_.partner)
        writer.name("otp")
        this.stringAdapter.toJson(writer, value_.otp)
        writer.name("trans_id")
        this.stringAdapter.toJson(writer, value_.transId)
        writer.endObject()
    }
}
