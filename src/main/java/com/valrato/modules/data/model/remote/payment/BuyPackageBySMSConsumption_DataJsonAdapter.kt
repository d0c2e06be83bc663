/*
 * Reads and writes BuyPackageBySMSConsumption.Data as a JSON object with one key, countdown. When
 * countdown is absent, fromJson builds the object through the reflected default-arguments
 * constructor, cached after the first lookup, so the field takes its declared default of 0. When
 * countdown is present, even as null, the read value is used directly.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageBySMSConsumption_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyPackageBySMSConsumption.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countdown")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "countdown")

    @Volatile
    private var constructorRef: Constructor<BuyPackageBySMSConsumption.Data>? = null

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("BuyPackageBySMSConsumption.Data").append(')') }

    override fun fromJson(reader: JsonReader): BuyPackageBySMSConsumption.Data {
        var countdown: Int? = null
        // With a single field the mask has only two states: -1 when countdown never appeared and
        // 0xfffffffe once it was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countdown = nullableIntAdapter.fromJson(reader)
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            return BuyPackageBySMSConsumption.Data(
                countdown = countdown
            )
        } else {
            // Reached only for a missing countdown, passing mask -1 so bit 0 tells the constructor
            // to use the default 0 in place of the null first argument.
            val localConstructor: Constructor<BuyPackageBySMSConsumption.Data> = this.constructorRef ?:
                    BuyPackageBySMSConsumption.Data::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                            also { this.constructorRef = it }
            return localConstructor.newInstance(
                countdown,
                mask,
                null
            )
        }
    }

    /**
     * Unlike fromJson, never consults defaults: countdown is written as it stands, null included.
     */
    override fun toJson(writer: JsonWriter, value: BuyPackageBySMSConsumption.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countdown")
        nullableIntAdapter.toJson(writer, value.countdown)
        writer.endObject()
    }
}
