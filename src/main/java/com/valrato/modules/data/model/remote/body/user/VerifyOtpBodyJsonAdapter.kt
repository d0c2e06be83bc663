/*
 * Converts VerifyOtpBody to and from JSON through one shared String adapter. fromJson matches keys
 * against a fixed name table and marks in a bit mask which fields arrived. It then builds the
 * object through the primary constructor or through Kotlin's default-argument constructor, so
 * absent fields get their declared defaults.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpBody>() {
    /**
     * Positions in this table are the branch numbers in fromJson, so reordering names means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of("phone","otp_code","client_id","country_code", "push_reg_id")

    /**
     * Holds the default-argument constructor after its first reflective lookup; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyOtpBody>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): VerifyOtpBody {
        reader.beginObject()
        // All bits start set; each field read clears its own bit (phone 0x1 up to push_reg_id
        // 0x10), so a set bit marks an absent field.
        var mask0 = -1
        var phone: String? = null
        var otpCode: String? = null
        var clientId: String? = null
        var countryCode: String? = null
        var pushRegId: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the empty
                    // default.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpCode", "otp_code", reader)
                    mask0 = mask0 and (0x2).inv()
                }

                2 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
                    mask0 = mask0 and (0x4).inv()
                }

                3 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and (0x8).inv()
                }

                4 -> {
                    pushRegId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRegId", "push_reg_id", reader)
                    mask0 = mask0 and (0x10).inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so all five keys appeared and every local is
        // non-null.
        return if (mask0 == -32) {
            VerifyOtpBody(
                phone = phone!!,
                otpCode = otpCode!!,
                clientId = clientId!!,
                countryCode = countryCode!!,
                pushRegId = pushRegId!!,
            )
        } else {
            // The mask tells this constructor which parameters take defaults: reading only phone
            // and otp_code leaves mask -4, so client_id, country_code and push_reg_id become empty
            // strings and their null locals are ignored.
            val localConstructor = constructorRef ?: VerifyOtpBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(phone,otpCode,clientId,countryCode,pushRegId,mask0, null)
        }
    }

    /**
     * Always writes all five keys in this fixed order; a null value throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VerifyOtpBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("otp_code")
        stringAdapter.toJson(writer, value.otpCode)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("push_reg_id")
        stringAdapter.toJson(writer, value.pushRegId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyOtpBody)"
}
