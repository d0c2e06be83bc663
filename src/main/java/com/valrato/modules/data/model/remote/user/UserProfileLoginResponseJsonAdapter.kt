/*
 * Reads and writes UserProfileLoginResponse as a JSON object through Moshi. fromJson walks the
 * object's keys and matches them by index against the five names in options. It reads each value
 * through a delegate adapter and clears one bit of mask for each key it sees. If all five keys
 * appeared, it calls the primary constructor directly; otherwise it calls the Kotlin defaults
 * constructor by reflection and passes mask, so every field whose bit is still set takes its
 * declared default. toJson writes the same five keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are fetched from the given Moshi once, at construction, so that Moshi must
 * already be able to supply adapters for String, Data and Message.
 */
class UserProfileLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileLoginResponse>() {

    /**
     * The order here must match the when branches in fromJson: the key at index n clears bit n of
     * mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg",
            "error_code",
            "status",
            "data",
            "message")

    /**
     * One adapter serves msg, code and status; the "msg" argument is only the field name handed to
     * Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableDataAdapter: JsonAdapter<UserProfileLoginResponse.Data?> =
            moshi.adapter(UserProfileLoginResponse.Data::class.java, emptySet(), "data")

    private val nullableMessageAdapter: JsonAdapter<UserProfileLoginResponse.Message?> =
            moshi.adapter(UserProfileLoginResponse.Message::class.java, emptySet(), "message")

    /**
     * Holds the defaults constructor, filled by the first fromJson call that misses a key.
     * Volatile makes the stored reference visible across threads; concurrent first calls may each
     * look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfileLoginResponse>? = null

    override fun fromJson(reader: JsonReader): UserProfileLoginResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: UserProfileLoginResponse.Data? = null
        var message: UserProfileLoginResponse.Message? = null
        // Starts with every bit set. Each recognised key clears its own bit, so a bit still set
        // means that key never appeared.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present as JSON null still clears its bit, so msg stays null rather than
                // taking the empty-string default. A repeated key overwrites the earlier value,
                // and its bit is already clear.
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of the skipped key, including any nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has every bit set except the low five, so it means every key was seen. For
        // example, a body with only msg and status leaves mask at 0xfffffffa, which sends parsing
        // down the reflective path: code gets "" while data and message get null.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters present, no need for reflection.
            return UserProfileLoginResponse(
                msg = msg,
                code = code,
                status = status,
                data = data,
                message = message,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: UserProfileLoginResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    UserProfileLoginResponse.Data::class.java,
                    UserProfileLoginResponse.Message::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The final null fills the marker parameter, which only sets the defaults
            // constructor's signature apart from the primary one.
            return constructor.newInstance(
                msg,
                code,
                status,
                data,
                message,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Writes all five keys in the same order as options, whatever their values. Null fields are
     * handed on to the delegate adapters, not skipped here.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)

        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)

        writer.name("message")
        nullableMessageAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    /**
     * 46 is the exact length of the resulting text, used as the builder's starting capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UserProfileLoginResponse").append(')')
    }
}
