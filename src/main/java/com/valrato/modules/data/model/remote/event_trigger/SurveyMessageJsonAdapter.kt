/*
 * Converts SurveyMessage to and from JSON objects with the keys title, description and text_btn.
 * fromJson reads keys in any order and marks each one seen in a bit mask. It then calls the
 * primary constructor, or a cached reflective constructor that applies the declared defaults when
 * some key was absent. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description",
            "text_btn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<SurveyMessage>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SurveyMessage").append(')') }

    override fun fromJson(reader: JsonReader): SurveyMessage {
        var title: String? = null
        var description: String? = null
        var textBtn: String? = null
        // Bits 0 to 2 stay set for title, description and text_btn until that key is read; a set
        // bit tells the defaults constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    textBtn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys outside options; skipping both the name and
                    // the value ignores them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when all three bits are cleared. Example: with only title present
        // the mask is 0xfffffffe, so the else branch gives description and textBtn empty strings.
        if (mask0 == 0xfffffff8.toInt()) {
            return SurveyMessage(
                    title = title,
                    description = description,
                    textBtn = textBtn
                    )
        } else {
            val localConstructor: Constructor<SurveyMessage> = this.constructorRef ?:
                    SurveyMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Arguments follow the synthetic constructor: the fields, then the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                    title,
                    description,
                    textBtn,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("text_btn")
        nullableStringAdapter.toJson(writer, value.textBtn)
        writer.endObject()
    }
}
