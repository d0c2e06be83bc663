/*
 * Reads and writes PostpaidRegisterServiceResponse as a JSON object keyed msg_code, msg and
 * msg_data. Both text fields share one nullable string adapter, and the nested object goes to
 * whichever adapter Moshi supplies for Data. fromJson tracks the keys it sees in a three-bit mask.
 * Only a partial object goes through a cached reflective constructor that applies the declared
 * defaults.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostpaidRegisterServiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostpaidRegisterServiceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg", "msg_data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msgCode")

    private val nullableDataAdapter: JsonAdapter<PostpaidRegisterServiceResponse.Data?> =
        moshi.adapter(PostpaidRegisterServiceResponse.Data::class.java, emptySet(), "msgData")

    @Volatile
    private var constructorRef: Constructor<PostpaidRegisterServiceResponse>? = null

    /**
     * The capacity 53 is the exact length of the result: a 21-character prefix, the 31-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PostpaidRegisterServiceResponse").append(')') }

    override fun fromJson(reader: JsonReader): PostpaidRegisterServiceResponse {
        var msgCode: String? = null
        var msgContent: String? = null
        var mask0 = -1
        var msgData: PostpaidRegisterServiceResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    msgData = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys appeared; e.g. {"msg_code":"00"} leaves the mask at
        // 0xfffffffe, so msgContent stays "" and msgData stays Data().
        return if (mask0 ==
            0xfffffff8.toInt()) {
            PostpaidRegisterServiceResponse(
                msgCode = msgCode,
                msgContent = msgContent,
                msgData = msgData
            )
        } else {
            val localConstructor: Constructor<PostpaidRegisterServiceResponse> =
            this.constructorRef ?:
            PostpaidRegisterServiceResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, PostpaidRegisterServiceResponse.Data::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Arguments for keys that never appeared are null here, but their mask bits are still
            // set, so the constructor replaces them with the defaults.
            localConstructor.newInstance(
                msgCode,
                msgContent,
                msgData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: PostpaidRegisterServiceResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.msgCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.msgContent)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, response.msgData)
        writer.endObject()
    }
}
