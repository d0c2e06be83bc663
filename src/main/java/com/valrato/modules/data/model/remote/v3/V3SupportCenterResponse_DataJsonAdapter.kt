/*
 * Reads and writes V3SupportCenterResponse.Data, the web_url and qr_code pair, as JSON with Moshi.
 * fromJson collects both strings through one shared nullable string adapter and clears a mask bit
 * for each key. It then builds the object directly or through a cached reflective defaults
 * constructor, and toJson writes both keys back.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3SupportCenterResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<V3SupportCenterResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("web_url", "qr_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "webUrl")

    @Volatile
    private var constructorRef: Constructor<V3SupportCenterResponse.Data>? = null

    /**
     * Capacity 50 is the exact length: 21 characters for the prefix, 28 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("V3SupportCenterResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): V3SupportCenterResponse.Data {
        var _mask = -1
        var webUrl: String? = null
        var qrCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000001).inv()
                }
                1 -> {
                    qrCode = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000002).inv()
                }
                -1 -> {
                    // Keys outside the option table are dropped, name and value, so extra fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only two bits are tracked, so both keys present gives 0xfffffffc. A body with just
        // web_url leaves 0xfffffffd and falls to the reflective path, so qrCode takes its declared
        // default.
        if (_mask == 0xfffffffc.toInt()) {
            return V3SupportCenterResponse.Data(
                    webUrl = webUrl,
                    qrCode = qrCode
            )
        } else {
            val localConstructor: Constructor<V3SupportCenterResponse.Data> =
                    this.constructorRef ?: V3SupportCenterResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(webUrl, qrCode, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: V3SupportCenterResponse.Data?) {
        // Null is refused here rather than emitted, and nullSafe() can wrap this adapter to handle
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("web_url")
        nullableStringAdapter.toJson(writer, value.webUrl)

        writer.name("qr_code")
        nullableStringAdapter.toJson(writer, value.qrCode)

        writer.endObject()
    }
}
