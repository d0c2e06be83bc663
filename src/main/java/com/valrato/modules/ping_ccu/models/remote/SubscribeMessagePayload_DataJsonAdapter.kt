/*
 * Converts SubscribeMessagePayload.Data to and from a JSON object with the keys "code" and "msg".
 * The msg value is read and written by the adapter Moshi supplies for Data.Msg, so the nested
 * object is handled by that adapter in turn. When both keys appear, the plain constructor is used.
 * Fields whose key is absent are built through the Kotlin defaults constructor, found by
 * reflection and then cached.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubscribeMessagePayload_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeMessagePayload.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")

    private val codeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    private val msgAdapter: JsonAdapter<SubscribeMessagePayload.Data.Msg?> =
        moshi.adapter(
            SubscribeMessagePayload.Data.Msg::class.java,
            emptySet(),
            "msg",
        )

    @Volatile
    private var constructorRef: Constructor<SubscribeMessagePayload.Data>? = null

    override fun fromJson(reader: JsonReader): SubscribeMessagePayload.Data {
        var code: String? = null
        var msg: SubscribeMessagePayload.Data.Msg? = null
        // Bit 0 tracks "code" and bit 1 tracks "msg"; a cleared bit means that value came from the
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        code = codeAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }

                1 ->
                    {
                        msg = msgAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }

                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped along with their
                    // values, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SubscribeMessagePayload.Data(
                code = code,
                msg = msg,
            )
        } else {
            // The int parameter receives the mask, where a bit that is still set makes that
            // parameter use its declared default; the marker slot gets null.
            val localConstructor: Constructor<SubscribeMessagePayload.Data> =
                this.constructorRef ?:
                    SubscribeMessagePayload.Data::class.java.getDeclaredConstructor(
                        String::class.java,
                        SubscribeMessagePayload.Data.Msg::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                code,
                msg,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscribeMessagePayload.Data?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("msg")
        msgAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("SubscribeMessagePayload.Data")
            append(')')
        }
}
