/*
 * Converts ChangePasswordBody to and from JSON through Moshi. fromJson matches keys against an
 * options table, reads each value with one shared String adapter and records in a bitmask which
 * fields arrived. It then calls the primary constructor or the defaults constructor. toJson writes
 * all four keys in a fixed order. The only mutable shared state is the cached reflective
 * constructor.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangePasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordBody>() {
    /**
     * The key order sets the indices 0 to 3 that selectName returns, and the when branches below
     * rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone",
            "current_password", "new_password", "new_password_confirm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    @Volatile
    private var constructorRef: Constructor<ChangePasswordBody>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChangePasswordBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordBody {
        reader.beginObject()
        var phone: String? = null
        var currentPassword: String? = null
        var newPassword: String? = null
        var newPasswordAgain: String? = null
        // All bits start set. Reading a field clears its bit, and any bit still set tells the
        // defaults constructor to use that property's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected because the property is non-null, and the
                    // error names both the property and the key.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                            "phone", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    currentPassword = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentPassword", "current_password", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    newPassword = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("newPassword", "new_password", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    newPasswordAgain = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("newPasswordAgain", "new_password_confirm",
                                    reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Once all four bits are cleared (-1 becomes -2, -4, -8, then -16), every value came from
        // JSON and the casts cannot fail.
        if (mask0 == -16) {
            return ChangePasswordBody(
                    phone = phone as String,
                    currentPassword = currentPassword as String,
                    newPassword = newPassword as String,
                    newPasswordAgain = newPasswordAgain as String
            )
        } else {
            // Some key was missing. The synthetic constructor takes the four values, the mask and
            // a null marker, and it swaps a default in for each slot whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef =
                    (this.constructorRef ?: ChangePasswordBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
            return this.constructorRef!!.newInstance(
                    phone,
                    currentPassword,
                    newPassword,
                    newPasswordAgain,
                    mask0,
                    null)
        }
    }

    /**
     * Every property is written, defaults included, so the output always carries all four keys.
     */
    override fun toJson(writer: JsonWriter, value_: ChangePasswordBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("current_password")
        stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.name("new_password_confirm")
        stringAdapter.toJson(writer, value_.newPasswordAgain)
        writer.endObject()
    }
}
