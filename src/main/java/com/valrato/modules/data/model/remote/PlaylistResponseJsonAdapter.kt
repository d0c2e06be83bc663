/*
 * Converts between the playlist envelope JSON ("code", "msg", "data") and PlaylistResponse with
 * Moshi. Delegate adapters are obtained once in the constructor. fromJson streams the members and
 * tracks which ones were present in a three-bit mask, and that mask decides whether the direct or
 * the reflective defaults constructor builds the result. toJson writes all three members back in
 * the order of the options list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.PlaylistResponse.Data
import java.lang.reflect.Constructor

class PlaylistResponseJsonAdapter : JsonAdapter<PlaylistResponse> {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableDataAdapter: JsonAdapter<Data?>

    constructor(moshi: Moshi) : super() {

        // javaObjectType requests a boxed Integer adapter, which matches the nullable code
        // property and the Integer parameter used in the reflective constructor lookup below.
        this.nullableIntAdapter = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code"
        )

        this.nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "msg"
        )

        this.nullableDataAdapter = moshi.adapter(
            PlaylistResponse.Data::class.java,
            emptySet(),
            "data"
        )
    }

    override fun fromJson(reader: JsonReader): PlaylistResponse {
        var code: Int? = null
        var msg: String? = null
        var data: Data? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, so "code", "msg" and "data" map to
            // cases 0, 1 and 2 and to bits 0x1, 0x2 and 0x4. If a member appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    data = this.nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three members present gives ~0x7 = 0xfffffff8. For example, {"code":0,"msg":"x"}
        // leaves 0x4 set, giving 0xfffffffc, so the defaults constructor supplies data.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PlaylistResponse(
                code = code,
                msg = msg,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PlaylistResponse> = this.constructorRef ?:
                PlaylistResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                code,
                msg,
                data,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<PlaylistResponse>? = null

    /**
     * A null value throws instead of writing JSON null. Each property, null or not, is passed to
     * its delegate, and none is skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaylistResponse"})"
}
