/*
 * Converts SurveyOption to and from JSON objects with the keys name, id, type and value. fromJson
 * records each key it reads by clearing a bit in a mask. It builds the object directly when all
 * four keys were present. Otherwise it goes through a cached reflective constructor that fills the
 * missing fields with their declared defaults. toJson writes the four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "id",
            "type",
            "value")

    /**
     * Shared by all four keys; a JSON null yields null, so an explicit null type stays null
     * instead of becoming select.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SurveyOption>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SurveyOption").append(')') }

    override fun fromJson(reader: JsonReader): SurveyOption {
        var name: String? = null
        var id: String? = null
        var type: String? = null
        var value: String? = null
        // Bit 0 is name, bit 1 is id, bit 2 is type and bit 3 is value; a bit still set after the
        // loop marks a key the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared. Example: JSON with only id gives a mask
        // of 0xfffffffd, so the constructor below sets name to an empty string, type to select and
        // value to null.
        if (mask0 == 0xfffffff0.toInt()) {
            return SurveyOption(
                    name = name,
                    id = id,
                    type = type,
                    value = value
                    )
        } else {
            // Looked up once with the four string types, the int mask and the marker type, then
            // cached in constructorRef.
            val localConstructor: Constructor<SurveyOption> = this.constructorRef ?:
                    SurveyOption::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                    name,
                    id,
                    type,
                    value,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyOption?) {
        if (value == null) {
            // A null value throws here; a nullSafe wrapper writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
