/*
 * Reads and writes MailboxMarkReadAllResponse as a JSON object with the keys status and
 * error_code. Decoding reads each known key through one nullable Int adapter, skips unknown keys,
 * and tracks which of the two keys appeared in a bit mask. When both appeared it uses the primary
 * constructor. When one or both are missing it reflectively calls the Kotlin default-arguments
 * constructor so the missing fields take their declared zero. Encoding always writes both keys
 * from the value.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MailboxMarkReadAllResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MailboxMarkReadAllResponse>() {
    @Volatile
    private var constructorRef: Constructor<MailboxMarkReadAllResponse>? = null
    /**
     * Index 0 is status and 1 is error_code, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    override fun toString(): String =
            buildString(48) { append("GeneratedJsonAdapter(").append("MailboxMarkReadAllResponse").append(')') }

    override fun fromJson(reader: JsonReader): MailboxMarkReadAllResponse {
        var status: Int? = null
        var errorCode: Int? = null
        // Bit set while the field is absent, so the default constructor fills it in
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared. If only status arrives, the mask is -2 and the
        // default constructor fills error_code.
        return if (mask0 == -4) {
            MailboxMarkReadAllResponse(status, errorCode)
        } else {
            if (constructorRef == null) {
                constructorRef = MailboxMarkReadAllResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }
            // The mask marks which arguments get defaults; the trailing null fills the constructor
            // marker parameter.
            constructorRef!!.newInstance(status, errorCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MailboxMarkReadAllResponse?) {
        // Writing a null value throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }
}
