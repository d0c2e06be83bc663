/*
 * Converts SubscribeMessagePayload.Data.Msg to and from a JSON object with the string keys "desc"
 * and "title". Both fields share one String adapter. Reading tracks which keys are present in a
 * bit mask and falls back to a cached reflected constructor that supplies defaults for absent
 * keys. Writing emits both keys in a fixed order.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubscribeMessagePayload_Data_MsgJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeMessagePayload.Data.Msg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "title")

    /**
     * Serves both desc and title, since both are nullable strings with no qualifier annotations;
     * "desc" is just the field name passed with it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "desc",
        )

    @Volatile
    private var constructorRef: Constructor<SubscribeMessagePayload.Data.Msg>? = null

    override fun fromJson(reader: JsonReader): SubscribeMessagePayload.Data.Msg {
        var desc: String? = null
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        desc = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }

                // If "title" appears twice, the later value overwrites the earlier one; its bit is
                // already clear.
                1 ->
                    {
                        title = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every parameter came from the JSON, so the direct constructor
        // needs no defaults.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SubscribeMessagePayload.Data.Msg(
                desc = desc,
                title = title,
            )
        } else {
            val localConstructor: Constructor<SubscribeMessagePayload.Data.Msg> =
                this.constructorRef ?:
                    SubscribeMessagePayload.Data.Msg::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                desc,
                title,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscribeMessagePayload.Data.Msg?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when a field is null; the String adapter decides what a null
        // becomes.
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("SubscribeMessagePayload.Data.Msg")
            append(')')
        }
}
