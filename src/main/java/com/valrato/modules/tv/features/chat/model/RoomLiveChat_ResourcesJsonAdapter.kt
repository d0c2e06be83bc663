/*
 * Reads and writes RoomLiveChat.Resources with the same scheme as the parent adapter. Keys map
 * through an option table to a string or boxed Int adapter, and a four-bit mask records which keys
 * were seen. Missing keys trigger a cached reflected constructor that applies the declared
 * defaults.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomLiveChat_ResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<RoomLiveChat.Resources>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "width", "height")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Shared by width and height; the boxed Int keeps a JSON null as null instead of the -1
     * default.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<RoomLiveChat.Resources>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RoomLiveChat.Resources)"

    override fun fromJson(reader: JsonReader): RoomLiveChat.Resources {
        reader.beginObject()
        // Bits 0 to 3 follow the order type, message, width, height.
        var mask = -1
        var type: String? = null
        var message: String? = null
        var width: Int? = null
        var height: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    width = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    height = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys were read. Example: an object with only type and width leaves
        // the mask at -1 & ~1 & ~4 = -6, so message defaults to an empty string and height to -1.
        if (mask == -16) {
            return RoomLiveChat.Resources(type, message, width, height)
        } else {
            // Constructor arguments are the four fields, the mask as a primitive int, and the
            // default-constructor marker, which is passed as null below.
            val localConstructor: Constructor<RoomLiveChat.Resources> = this.constructorRef ?: RoomLiveChat.Resources::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                type,
                message,
                width,
                height,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value; all four keys are always written, in option order.
     */
    override fun toJson(writer: JsonWriter, resources: RoomLiveChat.Resources?) {
        if (resources == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, resources.type)
        writer.name("message")
        stringAdapter.toJson(writer, resources.message)
        writer.name("width")
        integerAdapter.toJson(writer, resources.width)
        writer.name("height")
        integerAdapter.toJson(writer, resources.height)
        writer.endObject()
    }
}
