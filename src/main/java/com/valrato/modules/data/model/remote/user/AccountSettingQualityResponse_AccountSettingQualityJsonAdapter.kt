/*
 * Converts between JSON objects with "type" and "name" string keys and AccountSettingQuality
 * items, the elements of the response list. fromJson reads each known key through one shared
 * nullable-string adapter and skips any other key. Every key it reads clears a bit in a mask. When
 * both keys were seen, the plain constructor is used. Otherwise a cached reflective constructor
 * gets the mask so the class fills the missing fields with its defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSettingQualityResponse_AccountSettingQualityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountSettingQualityResponse.AccountSettingQuality>() {
    /**
     * Index order matters: selectName returns 0 for "type" and 1 for "name", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

    /**
     * Serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Filled on the first decode that lacks a key and reused afterwards; concurrent first calls
     * may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AccountSettingQualityResponse.AccountSettingQuality>? =
            null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AccountSettingQualityResponse.AccountSettingQuality"})"

    override fun fromJson(reader: JsonReader): AccountSettingQualityResponse.AccountSettingQuality {
        var type: String? = null
        var name: String? = null
        // Bit 0 tracks "type" and bit 1 tracks "name"; a repeated key overwrites the earlier value
        // and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. For example, {"type":"x"} leaves mask0 at
        // 0xfffffffe, so the reflective path runs with bit 1 set.
        if (mask0 == 0xfffffffc.toInt()) {
            return AccountSettingQualityResponse.AccountSettingQuality(type, name)
        } else {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val localConstructor:
                    Constructor<AccountSettingQualityResponse.AccountSettingQuality> =
                        this.constructorRef ?: AccountSettingQualityResponse.AccountSettingQuality::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructorRef = it
                        }
            // Set bits in mask0 mark the parameters whose defaults apply; in the example above,
            // name takes its default while type keeps "x".
            return localConstructor.newInstance(
                type,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_:
    AccountSettingQualityResponse.AccountSettingQuality?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written in the same order; null values are kept or dropped
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
