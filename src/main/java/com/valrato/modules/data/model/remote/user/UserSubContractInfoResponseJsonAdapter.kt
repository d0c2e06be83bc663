/*
 * Reads and writes UserSubContractInfoResponse as a JSON object with keys msg, code and data.
 * Strings go through one shared String adapter, and data goes through the ContractInfo adapter
 * from the same Moshi instance. fromJson clears one mask bit per key it sees. It uses the plain
 * constructor when all three keys were present, and otherwise a cached constructor that applies
 * defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSubContractInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubContractInfoResponse>() {
    /**
     * Option indexes 0, 1 and 2 map to mask bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "code", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    private val nullableContractInfoAdapter: JsonAdapter<UserSubContractInfoResponse.ContractInfo?> =
        moshi.adapter(UserSubContractInfoResponse.ContractInfo::class.java, emptySet(), "data")

    /**
     * Stays null until the first response with a missing key, then is reused. The volatile write
     * makes it visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserSubContractInfoResponse>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UserSubContractInfoResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserSubContractInfoResponse {
        var msg: String? = null
        var code: String? = null
        var data: UserSubContractInfoResponse.ContractInfo? = null
        // -1 sets every bit. Each bit still set after parsing marks a property whose Kotlin
        // default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableContractInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. For {"msg":"ok","code":"0"} the mask
        // ends as 0xfffffffc, so this branch is skipped and data falls back to ContractInfo().
        if (mask0 == 0xfffffff8.toInt()) {
            return UserSubContractInfoResponse(
                msg = msg,
                code = code,
                data = data
            )
        }
        // Missing fields: go through the synthetic constructor so their defaults apply
        val localConstructorRef = constructorRef
            ?: UserSubContractInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, UserSubContractInfoResponse.ContractInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing null fills the marker parameter, and the mask is passed unchanged as the
        // Int argument.
        return localConstructorRef.newInstance(
            msg,
            code,
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSubContractInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableContractInfoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
