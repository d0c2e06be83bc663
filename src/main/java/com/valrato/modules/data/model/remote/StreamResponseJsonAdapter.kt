/*
 * Converts StreamResponse to and from JSON, mapping its nine properties to keys and reading them
 * through shared adapters for nullable Int, String and Stream values. fromJson walks the object
 * once and records in a bit mask which keys appeared. If every key appeared, it calls the
 * constructor with all nine values. Otherwise it uses a cached reflective constructor that takes
 * the mask and fills absent properties from StreamResponse's declared defaults. toJson writes all
 * nine keys in the order of options.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Stream
import java.lang.reflect.Constructor

class StreamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamResponse>() {

    /**
     * fromJson's branches 0 to 8 and its mask bits depend on this order, so adding a key needs a
     * new branch and a new bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
            "data", "require_vip_image", "require_vip_description", "require_vip_title",
            "btn_active", "btn_skip")

    /**
     * The property name passed here is only a label; this one instance serves both status and
     * error_code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "codeState")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStreamAdapter: JsonAdapter<Stream?> =
            moshi.adapter(Stream::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<StreamResponse>? = null

    /**
     * The capacity of 36 is the exact length of the result: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StreamResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamResponse {
        // Every local starts as null; mask0, not these values, decides whether a null is kept or
        // replaced by a default.
        var codeState: Int? = null
        var message: String? = null
        var codeError: Int? = null
        var data: Stream? = null
        var vipImage: String? = null
        var vipDescription: String? = null
        var vipTitle: String? = null
        var vipBtnActive: String? = null
        var vipBtnSkip: String? = null
        // -1 has every bit set. A value of "data": null still clears bit 3, so the result holds
        // null rather than Stream().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codeState = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    codeError = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    data = nullableStreamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    vipImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    vipDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    vipTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    vipBtnActive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    vipBtnSkip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 to 8 cleared, so it holds only when all nine keys appeared; a
        // repeated key keeps its last value and leaves the mask unchanged.
        return if (mask0 == 0xfffffe00.toInt()) {
            StreamResponse(
                    codeState = codeState,
                    message = message,
                    codeError = codeError,
                    data = data,
                    vipImage = vipImage,
                    vipDescription = vipDescription,
                    vipTitle = vipTitle,
                    vipBtnActive = vipBtnActive,
                    vipBtnSkip = vipBtnSkip
            )
        } else {
            // The extra Int parameter is the mask, and the marker parameter selects the
            // constructor that applies defaults. For example, a reply without btn_skip leaves bit
            // 8 set (mask 0xffffff00), so vipBtnSkip becomes "".
            val localConstructor = constructorRef ?: StreamResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Stream::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    codeState,
                    message,
                    codeError,
                    data,
                    vipImage,
                    vipDescription,
                    vipTitle,
                    vipBtnActive,
                    vipBtnSkip,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StreamResponse?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() writes null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property is passed to its adapter as null; whether the key then appears follows
        // the writer's serializeNulls setting.
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.codeState)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.codeError)

        writer.name("data")
        nullableStreamAdapter.toJson(writer, value_.data)

        writer.name("require_vip_image")
        nullableStringAdapter.toJson(writer, value_.vipImage)

        writer.name("require_vip_description")
        nullableStringAdapter.toJson(writer, value_.vipDescription)

        writer.name("require_vip_title")
        nullableStringAdapter.toJson(writer, value_.vipTitle)

        writer.name("btn_active")
        nullableStringAdapter.toJson(writer, value_.vipBtnActive)

        writer.name("btn_skip")
        nullableStringAdapter.toJson(writer, value_.vipBtnSkip)

        writer.endObject()
    }
}
