/*
 * Converts PingStreamV2Response.Action to and from a JSON object with keys type, duration, x and
 * y. fromJson takes the keys in any order and records in a bit mask which ones appeared. It then
 * builds the object through the plain four-argument constructor, or, if any key was missing,
 * through a defaults constructor found by reflection and cached in constructorRef. toJson writes
 * the four keys in that fixed order, and one Int adapter serves both x and y.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PingStreamV2Response_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<PingStreamV2Response.Action>(){

    /**
     * The position of each name is the index selectName returns, and that index picks the branch
     * in fromJson, so this order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "duration",
            "x",
            "y")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "duration")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "x")

    @Volatile
    private var constructorRef: Constructor<PingStreamV2Response.Action>? = null

    /**
     * 49 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PingStreamV2Response.Action").append(')')
    }

    override fun fromJson(reader: JsonReader): PingStreamV2Response.Action {
        var type: String? = null
        var duration: Long? = null
        var x: Int? = null
        var y: Int? = null
        // All bits start set, and each key read clears its own bit (type 1, duration 2, x 4, y 8),
        // which leaves -16 when all four were read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    x = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    y = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: use the primary constructor, otherwise the defaults constructor
        if (mask == -16) {
            return PingStreamV2Response.Action(type, duration, x, y)
        } else {
            // Set mask bits tell Kotlin's synthetic constructor to use that parameter's default.
            // With only type and x read, mask is -6, so duration and y take defaults. A key given
            // as JSON null still clears its bit, so null is passed instead of the default.
            val localConstructor: Constructor<PingStreamV2Response.Action> = this.constructorRef ?:
            PingStreamV2Response.Action::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(type, duration, x, y, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, action: PingStreamV2Response.Action?) {
        if (action == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
                nullableStringAdapter.toJson(writer, action.type)
        writer.name("duration")
                nullableLongAdapter.toJson(writer, action.duration)
        writer.name("x")
                nullableIntAdapter.toJson(writer, action.x)
        writer.name("y")
                nullableIntAdapter.toJson(writer, action.y)
        writer.endObject()
    }
}
