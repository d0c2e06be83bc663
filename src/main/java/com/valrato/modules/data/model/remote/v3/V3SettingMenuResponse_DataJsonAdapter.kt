/*
 * Converts the JSON object under a response's data key to and from V3SettingMenuResponse.Data,
 * which holds only the menu list. The list is read and written through a List<Menu> adapter from
 * Moshi, which handles each element. As in the outer response adapter, a one-bit mask records
 * whether menu appeared. That mask chooses between the plain constructor and Kotlin's
 * default-argument constructor.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3SettingMenuResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3SettingMenuResponse.Data>() {
    /**
     * Index 0 here matches branch 0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    @Suppress("UNCHECKED_CAST")
    private val nullableListOfMenuAdapter: JsonAdapter<List<V3SettingMenuResponse.Data.Menu>?> =
        moshi.adapter<List<V3SettingMenuResponse.Data.Menu>?>(
            Types.newParameterizedType(List::class.java,
                V3SettingMenuResponse.Data.Menu::class.java), emptySet(), "menu") as JsonAdapter<List<V3SettingMenuResponse.Data.Menu>?>

    @Volatile
    private var constructorRef: Constructor<V3SettingMenuResponse.Data>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("V3SettingMenuResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): V3SettingMenuResponse.Data {
        var menu: List<V3SettingMenuResponse.Data.Menu>? = null
        // Bit 0 stays set only when menu is absent. An explicit "menu": null still clears it and
        // yields a null list.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    menu = nullableListOfMenuAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means menu was read. Example: {} leaves -1, so the default-argument constructor
        // supplies the declared default for menu.
        return if (mask == -2) {
            V3SettingMenuResponse.Data(
                menu = menu
            )
        } else {
            // Looked up once with the parameter types List, int mask and the marker, then cached
            // in constructorRef.
            val localConstructor: Constructor<V3SettingMenuResponse.Data> =
                constructorRef ?: V3SettingMenuResponse.Data::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                menu,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: V3SettingMenuResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        // The list adapter writes each Menu element, including any nested menus under its own data
        // key.
        nullableListOfMenuAdapter.toJson(writer, value_.menu)
        writer.endObject()
    }
}
