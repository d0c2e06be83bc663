/*
 * Converts AccountLoginBody to and from a JSON object with Moshi. fromJson reads keys in any
 * order, decodes each value with the shared String adapter and records in a bit mask which
 * properties arrived. A complete object goes through the normal constructor; otherwise a
 * reflectively found default-arguments constructor fills the gaps. toJson writes all four keys in
 * a fixed order, and the String adapter and cached constructor are the only state kept between
 * calls.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountLoginBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountLoginBody>() {
    /**
     * Order here fixes the indexes selectName returns: 0 phone, 1 client_id, 2 push_reg_id, 3
     * verify_token; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "client_id",
        "push_reg_id",
        "verify_token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone"
    )

    /**
     * Looked up on the first fromJson call that lacks a property and reused afterwards; concurrent
     * first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountLoginBody>? = null

    override fun fromJson(reader: JsonReader): AccountLoginBody = reader.run {
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask = -1
        var phone: String? = null
        var clientId: String? = null
        var pushRegId: String? = null
        var verifyToken: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    phone = stringAdapter.fromJson(this) ?:
                            throw Util.unexpectedNull("phone", "phone", this)
                    mask = mask and 1.inv()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(this) ?:
                            throw Util.unexpectedNull("clientId", "client_id", this)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pushRegId = stringAdapter.fromJson(this) ?:
                            throw Util.unexpectedNull("pushRegId", "push_reg_id", this)
                    mask = mask and 4.inv()
                }
                3 -> {
                    verifyToken = stringAdapter.fromJson(this) ?:
                            throw Util.unexpectedNull("verifyToken", "verify_token", this)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were seen; if only phone and
        // client_id came, mask is -4 and the else branch runs.
        if (mask == -16) {
            // All properties present, no defaults needed
            AccountLoginBody(
                phone = phone as String,
                clientId = clientId as String,
                pushRegId = pushRegId as String,
                verifyToken = verifyToken as String
            )
        } else {
            val localConstructor = constructorRef ?: AccountLoginBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Kotlin's default-arguments constructor uses the default for every parameter whose
            // mask bit is still set, so the null locals for missing keys are ignored; the trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                phone,
                clientId,
                pushRegId,
                verifyToken,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountLoginBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes every key, including ones still holding their empty-string defaults.
            beginObject()
            name("phone")
            stringAdapter.toJson(this, value.phone)
            name("client_id")
            stringAdapter.toJson(this, value.clientId)
            name("push_reg_id")
            stringAdapter.toJson(this, value.pushRegId)
            name("verify_token")
            stringAdapter.toJson(this, value.verifyToken)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AccountLoginBody"})"
}
