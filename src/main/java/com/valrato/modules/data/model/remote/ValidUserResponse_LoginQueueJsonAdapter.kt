/*
 * Converts between ValidUserResponse.LoginQueue and JSON objects with nine string keys such as
 * "phone_key", "wait_time" and "room_id", mapping each to a camelCase property. All nine share one
 * nullable string adapter. fromJson reads keys in any order, clears one mask bit per key seen, and
 * then builds the object directly when all nine were present, or otherwise through a cached
 * reflected constructor that fills in defaults. toJson always writes the nine keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserResponse_LoginQueueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidUserResponse.LoginQueue>() {
    /**
     * The list position of each name is the index selectName yields, from "title" at 0 to
     * "room_id" at 8. The when branches and mask bits below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "phone_display_text", "wait_display_text", "position_display_text", "phone_key",
            "wait_time", "position", "room_id")

    /**
     * A single adapter instance reads and writes every property of this type, since all of them
     * are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ValidUserResponse.LoginQueue>? = null

    /**
     * 50 is the exact length of the resulting text: 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ValidUserResponse.LoginQueue").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidUserResponse.LoginQueue {
        var title: String? = null
        var description: String? = null
        var phoneDisplayText: String? = null
        var waitDisplayText: String? = null
        var positionDisplayText: String? = null
        var phoneKey: String? = null
        var waitTime: String? = null
        var position: String? = null
        var roomId: String? = null
        // Index n clears bit n, and an explicit JSON null still counts as present. A duplicate key
        // clears the same bit again and keeps only its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phoneDisplayText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    waitDisplayText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    positionDisplayText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    phoneKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    waitTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Nine cleared low bits give 0xfffffe00. Example: with only "title" and "room_id" the mask
        // is 0xfffffefe; bits 1–7 stay set, so description through position take their defaults.
        if (mask == 0xfffffe00.toInt()) {
            return ValidUserResponse.LoginQueue(
                    title = title,
                    description = description,
                    phoneDisplayText = phoneDisplayText,
                    waitDisplayText = waitDisplayText,
                    positionDisplayText = positionDisplayText,
                    phoneKey = phoneKey,
                    waitTime = waitTime,
                    position = position,
                    roomId = roomId)
        }
        // This signature must match the nine String parameters of LoginQueue, then the Int mask
        // and the marker type, or the lookup throws on the first object with a missing key.
        val localConstructor: Constructor<ValidUserResponse.LoginQueue> = this.constructorRef ?:
                ValidUserResponse.LoginQueue::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                title,
                description,
                phoneDisplayText,
                waitDisplayText,
                positionDisplayText,
                phoneKey,
                waitTime,
                position,
                roomId,
                mask,
        null)
    }

    override fun toJson(writer: JsonWriter, value_: ValidUserResponse.LoginQueue?) {
        // A null LoginQueue cannot be written here, but any of its null string properties can,
        // through the nullable adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("phone_display_text")
        nullableStringAdapter.toJson(writer, value_.phoneDisplayText)
        writer.name("wait_display_text")
        nullableStringAdapter.toJson(writer, value_.waitDisplayText)
        writer.name("position_display_text")
        nullableStringAdapter.toJson(writer, value_.positionDisplayText)
        writer.name("phone_key")
        nullableStringAdapter.toJson(writer, value_.phoneKey)
        writer.name("wait_time")
        nullableStringAdapter.toJson(writer, value_.waitTime)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.endObject()
    }
}
