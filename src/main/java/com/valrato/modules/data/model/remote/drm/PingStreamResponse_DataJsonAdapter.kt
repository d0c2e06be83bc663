/*
 * Reads and writes the nested Data object of a ping response as JSON, mapping its single key
 * "interval" to the timeToPing property. fromJson walks the object once and records in a bit mask
 * whether the key was seen. It then calls the constructor directly, or, when the key was absent, a
 * default-arguments constructor that it finds by reflection and caches in constructorRef. toJson
 * always writes the same one-key object.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import utils.EmptySetUtils
import java.lang.reflect.Constructor

class PingStreamResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PingStreamResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interval")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, EmptySetUtils.emptySet(),
        "timeToPing"
    )

    /**
     * The constructor is looked up lazily and kept here; it is volatile so a lookup made on one
     * thread is seen by others, though two racing threads may each do the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<PingStreamResponse.Data>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PingStreamResponse.Data" + ')'
    }

    override fun fromJson(reader: JsonReader): PingStreamResponse.Data {
        reader.beginObject()
        var timeToPing: Long? = null
        // Every bit starts set (-1), and a bit is cleared when its key is read; bit 0 belongs to
        // "interval", so an object that has it leaves -2.
        var mask: kotlin.Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeToPing = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == (-2).toInt()) {
            PingStreamResponse.Data(
                timeToPing = timeToPing
            )
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val localConstructorRef = this.constructorRef
                ?: PingStreamResponse.Data::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults, and the trailing null fills its marker parameter.
            localConstructorRef.newInstance(
                timeToPing,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PingStreamResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableLongAdapter.toJson(writer, value.timeToPing)
        writer.endObject()
    }
}
