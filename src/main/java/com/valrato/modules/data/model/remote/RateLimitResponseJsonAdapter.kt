/*
 * Converts between JSON and RateLimitResponse for Moshi, using the same scheme as the Video
 * adapter. fromJson reads the four known keys into locals and clears one mask bit per key found.
 * It then builds the object directly, or through a cached defaults constructor when a key was
 * missing. toJson writes the four keys back in option order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateLimitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateLimitResponse>() {
    /**
     * Filled on the first read that lacks some key and reused afterwards. It is volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RateLimitResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "msg", "status_code", "data"
    )

    /**
     * Shared by status and status_code. The boxed Integer type lets a JSON null become a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableDataAdapter: JsonAdapter<RateLimitResponse.Data?> =
        moshi.adapter(RateLimitResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"RateLimitResponse"})"

    override fun fromJson(reader: JsonReader): RateLimitResponse {
        var status: Int? = null
        var message: String? = null
        var code: Int? = null
        var data: RateLimitResponse.Data? = null

        // Bits still set mark properties absent from the JSON; those take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of options and clear bits 0 to 3. Unmatched keys
            // return -1 and are skipped name and value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // With all four keys present the mask is 0xfffffff0, so the constructor is called
        // directly. With only status and msg present the mask is 0xfffffffc, so the defaults
        // constructor runs: code becomes 0 and data becomes a default Data(). An explicit
        // {"status_code": null} clears bit 2 and yields a null code, not 0.
        if (mask == 0xfffffff0.toInt()) {
            return RateLimitResponse(status, message, code, data)
        }
        // The signature lists the four property types, then the primitive int mask and the
        // default-constructor marker. Changing a property type in RateLimitResponse requires
        // changing this list to match.
        val localConstructor: Constructor<RateLimitResponse> = this.constructorRef ?: run {
            val newConstructor = RateLimitResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                RateLimitResponse.Data::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = newConstructor
            newConstructor
        }
        return localConstructor.newInstance(status, message, code, data, mask, null)
    }

    /**
     * Throws on a null response rather than writing null. Otherwise it writes all four keys and
     * hands the nested data object to the Data adapter.
     */
    override fun toJson(writer: JsonWriter, response: RateLimitResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("status")
        nullableIntAdapter.toJson(writer, response.status)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, response.message)

        writer.name("status_code")
        nullableIntAdapter.toJson(writer, response.code)

        writer.name("data")
        nullableDataAdapter.toJson(writer, response.data)

        writer.endObject()
    }
}
