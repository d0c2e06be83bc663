/*
 * Maps PostpaidRegisterServiceResponse.Data to and from a JSON object with contract, user_id,
 * message and code keys. The three string fields share one nullable string adapter, while user_id
 * uses a boxed integer adapter. fromJson marks each key it meets in a four-bit mask. It builds
 * through the plain constructor when all four keys appeared and through a cached defaults
 * constructor otherwise. toJson writes all four keys in the same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostpaidRegisterServiceResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostpaidRegisterServiceResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contract", "user_id", "message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "contract")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for user_id can
     * be stored in the nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<PostpaidRegisterServiceResponse.Data>? = null

    /**
     * The capacity 58 equals the 21 prefix characters, the 36-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PostpaidRegisterServiceResponse.Data").append(')') }

    override fun fromJson(reader: JsonReader): PostpaidRegisterServiceResponse.Data {
        var mask0 = -1
        var contract: String? = null
        var userId: Int? = null
        var message: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contract = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    // A JSON null here sets userId to null rather than the default 0, because the
                    // bit is cleared either way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared; e.g. {"contract":"C1","user_id":null}
        // gives 0xfffffffc, so message and code fall back to "" while userId stays null.
        return if (mask0 ==
            0xfffffff0.toInt()) {
            PostpaidRegisterServiceResponse.Data(
                contract = contract,
                userId = userId,
                message = message,
                code = code
            )
        } else {
            // The nullable Int parameter appears as Integer in the constructor signature, so
            // javaObjectType is needed for it, while the mask is a primitive int.
            val localConstructor: Constructor<PostpaidRegisterServiceResponse.Data> =
            this.constructorRef ?:
            PostpaidRegisterServiceResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                contract,
                userId,
                message,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: PostpaidRegisterServiceResponse.Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contract")
        nullableStringAdapter.toJson(writer, data.contract)
        // With a writer that does not serialize nulls, a null userId drops both this name and its
        // value from the output.
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, data.userId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, data.message)
        writer.name("code")
        nullableStringAdapter.toJson(writer, data.code)
        writer.endObject()
    }
}
