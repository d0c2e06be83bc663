/*
 * Converts SubscribeMessagePayload to and from a JSON object with the keys "action" and "data",
 * passing each value to a field adapter fetched from the Moshi instance once, at construction.
 * Reading records in a bit mask which keys appeared. When both appeared, the plain constructor is
 * called; otherwise a reflected constructor fills each missing field with its Kotlin default, and
 * that constructor is cached for later reads. Writing always emits both keys in that order.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubscribeMessagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeMessagePayload>() {
    /**
     * The order matters: selectName returns 0 for "action" and 1 for "data", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "data")

    private val actionAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "action",
        )

    private val dataAdapter: JsonAdapter<SubscribeMessagePayload.Data?> =
        moshi.adapter(
            SubscribeMessagePayload.Data::class.java,
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<SubscribeMessagePayload>? = null

    override fun fromJson(reader: JsonReader): SubscribeMessagePayload {
        var action: String? = null
        var data: SubscribeMessagePayload.Data? = null
        // Starts with all bits set, and each key read clears its bit: bit 0 for action, bit 1 for
        // data. A key given as JSON null still clears its bit, so the null is kept rather than
        // replaced by the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        action = actionAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }

                1 ->
                    {
                        data = dataAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -4, meaning both low bits are cleared. For example, a payload with only
        // "action" gives -2, so the mask path runs and data takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SubscribeMessagePayload(
                action = action,
                data = data,
            )
        } else {
            val localConstructor: Constructor<SubscribeMessagePayload> =
                this.constructorRef ?:
                    SubscribeMessagePayload::class.java.getDeclaredConstructor(
                        String::class.java,
                        SubscribeMessagePayload.Data::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                action,
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscribeMessagePayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("SubscribeMessagePayload").append(')')
        }
}
