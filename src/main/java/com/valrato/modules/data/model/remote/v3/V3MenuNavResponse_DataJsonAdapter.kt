/*
 * Converts V3MenuNavResponse.Data to and from JSON with Moshi. All six keys (id, name, type,
 * app_id, icon_states, reload) are treated as nullable strings and read by one shared adapter.
 * fromJson records in a bit mask which keys arrived. If any key is missing, it builds the object
 * through a cached reflective constructor that fills the gaps with defaults. toJson writes the six
 * keys back in the same order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3MenuNavResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3MenuNavResponse.Data>() {
    /**
     * The indices 0 to 5 that selectName returns follow this order, and they pick the when
     * branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "app_id", "icon_states", "reload")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<V3MenuNavResponse.Data>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("V3MenuNavResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): V3MenuNavResponse.Data {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var appId: String? = null
        var icon: String? = null
        var reload: String? = null
        // Reading the key at index n clears bit n, so bit 4 stands for icon_states and bit 5 for
        // reload. A JSON null still clears its bit, and a repeated key keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // The icon_states value is held in icon and passed on as iconStates.
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    reload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffffc0 when bits 0 to 5 are all clear. For example, an object with
        // only id and reload leaves 0xffffffde, so the default constructor supplies name, type,
        // appId and iconStates. An empty object leaves -1, and every property takes its default.
        return if (mask0 == 0xffffffc0.toInt()) {
            V3MenuNavResponse.Data(
                id = id,
                name = name,
                type = type,
                appId = appId,
                iconStates = icon,
                reload = reload
            )
        } else {
            // The lookup runs on the first object with a missing key and is reused afterwards. The
            // parameters are the six strings, then the mask, then the marker, which is passed as
            // null below.
            val localConstructor = this.constructorRef ?: V3MenuNavResponse.Data::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                type,
                appId,
                icon,
                reload,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: V3MenuNavResponse.Data?) {
        // Null input throws, so callers that need null output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("icon_states")
        // This is written under icon_states, the same name fromJson reads it from, so a written
        // object reads back unchanged.
        nullableStringAdapter.toJson(writer, value_.iconStates)
        writer.name("reload")
        nullableStringAdapter.toJson(writer, value_.reload)
        writer.endObject()
    }
}
