/*
 * Reads and writes a BuyPackageByOnePayCreditV2 as a JSON object with the keys msg_content and
 * msg_code, both through one nullable String adapter. fromJson records in a bit mask which keys
 * appeared. If a key was missing, it builds the object through a reflected Kotlin
 * default-arguments constructor, which is looked up once and cached in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByOnePayCreditV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageByOnePayCreditV2>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for msg_content, 1 for msg_code, -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_content", "msg_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msgContent")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two first calls may both
     * look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<BuyPackageByOnePayCreditV2>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BuyPackageByOnePayCreditV2").append(')') }

    override fun fromJson(reader: JsonReader): BuyPackageByOnePayCreditV2 {
        var msgContent: String? = null
        var msgCode: String? = null
        // Starts with every bit set; bit 0 is cleared when msg_content is read and bit 1 when
        // msg_code is read, even if the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    msgCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; if only msg_code came, mask is 0xfffffffd and the
        // still-set bit 0 tells the constructor to use msgContent's default.
        if (mask == 0xfffffffc.toInt()) {
            return BuyPackageByOnePayCreditV2(
                msgContent = msgContent,
                msgCode = msgCode
            )
        } else {
            val localConstructor: Constructor<BuyPackageByOnePayCreditV2> = this.constructorRef ?:
                    BuyPackageByOnePayCreditV2::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                msgContent,
                msgCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BuyPackageByOnePayCreditV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, value.msgContent)
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, value.msgCode)
        writer.endObject()
    }
}
