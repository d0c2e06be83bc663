/*
 * Converts ConfigMessage objects to and from JSON objects with the keys "version" and "link", both
 * read and written by one shared nullable String adapter. fromJson records in a bit mask which
 * keys it met. When both keys were present it calls the primary constructor. Otherwise it calls a
 * default-argument constructor, found by reflection and cached in constructorRef, so that absent
 * properties take their declared defaults. toJson always writes both keys, in the same order as
 * the options table.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.ConfigMessage
import java.lang.reflect.Constructor

class ConfigResponse_Data_ConfigMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "link")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "version")

    @Volatile
    private var constructorRef:
            Constructor<ConfigMessage>? =
            null

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.ConfigMessage").append(')') }

    override fun fromJson(reader: JsonReader): ConfigMessage {
        var version: String? = null
        var link: String? = null
        // Every bit starts set, and each key read clears its own bit (bit 0 for version, bit 1 for
        // link). A key present with a JSON null still clears its bit, so null is passed instead of
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // With both bits cleared the mask is 0xfffffffc, so no property needs its default.
        if (mask0 == 0xfffffffc.toInt()) {

            return ConfigMessage(
                    version = version,
                    link = link)
        }

        val localConstructor = constructorRef ?: ConfigMessage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return localConstructor.newInstance(
            version,
            link,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigMessage?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
