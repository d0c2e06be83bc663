/*
 * Converts LoginChangePasswordBody to and from a JSON object with the keys verify_token,
 * confirm_password and new_password. fromJson reads each known key through one shared String
 * adapter and records the keys it saw in a bit mask. It builds the object directly when all three
 * keys were read, and otherwise through a cached reflective constructor. toJson writes the three
 * keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginChangePasswordBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginChangePasswordBody>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is verify_token, 1 is
     * confirm_password and 2 is new_password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verify_token",
        "confirm_password", "new_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "verifyToken")

    @Volatile
    private var constructorRef: Constructor<LoginChangePasswordBody>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(LoginChangePasswordBody)"

    public override fun fromJson(reader: JsonReader): LoginChangePasswordBody {
        var verifyToken: String? = null
        var confirmPassword: String? = null
        var newPassword: String? = null
        // Starts with every bit set, and each key read clears its own bit (1, 2 or 4), so after
        // all three keys the value is -8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, while a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of being stored, so a non-null local
                    // here means a real string was read.
                    verifyToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("verifyToken", "verify_token", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    confirmPassword = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("confirmPassword", "confirm_password", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    newPassword = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("newPassword", "new_password", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields present: use the primary constructor
        if (mask == -8) {
            return LoginChangePasswordBody(verifyToken!!, confirmPassword!!, newPassword!!)
        }
        // Reached when a key was absent; for example, reading only verify_token leaves mask at -2.
        // The constructor that takes this mask plus a marker is looked up once and cached for
        // later calls.
        val localConstructor: Constructor<LoginChangePasswordBody> = this.constructorRef ?:
            LoginChangePasswordBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(verifyToken, confirmPassword, newPassword, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: LoginChangePasswordBody?) {
        // A null value throws here, so nullable callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verify_token")
        stringAdapter.toJson(writer, value_.verifyToken)
        writer.name("confirm_password")
        stringAdapter.toJson(writer, value_.confirmPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
