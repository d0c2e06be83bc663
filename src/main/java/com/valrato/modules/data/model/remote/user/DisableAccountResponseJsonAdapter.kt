/*
 * Reads and writes DisableAccountResponse as a JSON object through Moshi. Each property's value
 * goes through a per-type adapter that the constructor obtains once from the Moshi instance.
 * fromJson walks the keys and records in a bitmask which of the four properties appeared. If all
 * four appeared it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes the four keys back
 * in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class DisableAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisableAccountResponse>() {
    /**
     * Key order fixes the indices selectName returns: 0 status, 1 error_code, 2 msg, 3 data; any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "msg",
        "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    /**
     * One instance serves both errorCode and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorCode")

    private val nullableDataAdapter: JsonAdapter<DisableAccountResponse.Data?> =
        moshi.adapter(DisableAccountResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<DisableAccountResponse>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("DisableAccountResponse").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DisableAccountResponse {
        // Each cleared bit marks a parameter read from JSON; set bits fall back to defaults.
        var constructorLastIndex: Int = -1
        reader.beginObject()
        // Locals start null; a key present with an explicit JSON null also leaves null but clears
        // its bit, so the default is not applied for it.
        var status: Int? = null
        var errorCode: String? = null
        var message: String? = null
        var data: DisableAccountResponse.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are discarded, name then value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.nullableIntAdapter.fromJson(reader)
                    // Clears bit 0; a repeated key overwrites the earlier value and clears the
                    // same bit again.
                    constructorLastIndex = constructorLastIndex and 0xfffffffe.toInt()

                }
                1 -> {
                    errorCode = this.nullableStringAdapter.fromJson(reader)
                    constructorLastIndex = constructorLastIndex and 0xfffffffd.toInt()

                }
                2 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    constructorLastIndex = constructorLastIndex and 0xfffffffb.toInt()

                }
                3 -> {
                    data = this.nullableDataAdapter.fromJson(reader)
                    constructorLastIndex = constructorLastIndex and 0xfffffff7.toInt()

                }
            }
        }

        reader.endObject()
        // All four low bits cleared means every key was seen and no defaults are needed. Example:
        // reading only status and msg gives -1 & ~1 & ~4 = 0xfffffffa, so the else branch runs
        // with bits 1 and 3 set, and errorCode becomes "" and data becomes Data().
        if (constructorLastIndex == 0xfffffff0.toInt()) {
            return DisableAccountResponse(
                    status = status,
                    errorCode = errorCode,
                    message = message,
                    data = data)

        } else {
            val localConstructor: Constructor<DisableAccountResponse>? =
                    this.constructorRef
            val constructor: Constructor<DisableAccountResponse> = if (localConstructor !=
                    null) {
                localConstructor
            } else {
                // The signature is the four parameters plus the Int mask and the marker type,
                // matching the constructor Kotlin emits for default arguments;
                // getDeclaredConstructor throws NoSuchMethodException if none matches.
                this.constructorRef = DisableAccountResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    DisableAccountResponse.Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef!!
                }
            // The trailing null fills the marker slot, and each set mask bit makes the constructor
            // substitute the declared default for that argument.
            return constructor.newInstance(status,
                    errorCode,
                    message,
                    data, constructorLastIndex, null)
            }
    }

    override fun toJson(writer: JsonWriter, value_: DisableAccountResponse?) {
        // A null top-level value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and each value is handed to its adapter as is,
        // including null.
        writer.beginObject()
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        this.nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
