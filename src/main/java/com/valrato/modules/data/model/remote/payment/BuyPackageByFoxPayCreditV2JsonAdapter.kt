/*
 * Converts BuyPackageByFoxPayCreditV2 to and from JSON using the keys msg_content and msg_code.
 * fromJson reads both keys through one nullable string adapter and records in a two-bit mask which
 * of them appeared. When a key is missing, it calls the defaults constructor so that the absent
 * property gets its empty-string default. toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByFoxPayCreditV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuyPackageByFoxPayCreditV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg_content",
        "msg_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "msgContent")

    /**
     * The volatile reference lets one thread's constructor lookup be reused by the others.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByFoxPayCreditV2>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BuyPackageByFoxPayCreditV2").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyPackageByFoxPayCreditV2 {
        var msgContent: String? = null
        var msgCode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    // An explicit "msg_content": null also clears this bit, so the property
                    // becomes null, whereas a missing key leaves the bit set and yields "".
                    mask0 = mask0 and 0x1u.inv().toInt()
                }
                1 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2u.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present, clearing bits 0 and 1 of -1 gives 0xfffffffc. If only msg_code
        // is present the mask is 0xfffffffd, so msgContent falls back to "".
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuyPackageByFoxPayCreditV2(
                msgContent = msgContent,
                msgCode = msgCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BuyPackageByFoxPayCreditV2> =
                this.constructorRef ?:
                    BuyPackageByFoxPayCreditV2::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 selects the default for that parameter, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                msgContent,
                msgCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, credit: BuyPackageByFoxPayCreditV2?) {
        // Null is rejected; the adapter must be wrapped with nullSafe() to write a null value.
        if (credit == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, credit.msgContent)
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, credit.msgCode)
        writer.endObject()
    }
}
