/*
 * Reads and writes VodHistoryResponse as a JSON object with the keys "result", "msg" and
 * "chapter". One nullable String adapter serves the first two keys, and the chapter object goes to
 * the Data adapter that Moshi supplies. fromJson clears a bit in a mask for each key it sees. It
 * then calls the constructor directly, or, when a key was missing, a cached synthetic constructor
 * that fills in the class defaults. toJson writes all three keys in that order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VodHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "chapter")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "result"
    )

    private val dataAdapter: JsonAdapter<VodHistoryResponse.Data?> = moshi.adapter(
        VodHistoryResponse.Data::class.java,
        emptySet(),
        "data"
    )

    @Volatile
    private var constructorRef: Constructor<VodHistoryResponse>? = null

    override fun fromJson(reader: JsonReader): VodHistoryResponse {
        reader.beginObject()
        // Bits 0, 1 and 2 stand for result, message and data, in constructor order, and each is
        // cleared when its key is read.
        var mask = 0xffffffff.toInt()
        var result: String? = null
        var message: String? = null
        var data: VodHistoryResponse.Data? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. Example: {"result":"ok"} leaves
        // 0xfffffffe, so the synthetic constructor gets bits 1 and 2 set and fills message with ""
        // and data with Data().
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters were present, so call the constructor directly
            @Suppress("UNCHECKED_CAST")
            VodHistoryResponse(result, message, data)
        } else {
            // If some parameters are absent, call the constructor with a mask
            val localConstructor = constructorRef ?:
                VodHistoryResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    VodHistoryResponse.Data::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance (
                result, message, data, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: VodHistoryResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, response.result)
        writer.name("msg")
        stringAdapter.toJson(writer, response.message)
        writer.name("chapter")
        dataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VodHistoryResponse").append(')')
    }
}
