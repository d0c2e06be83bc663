/*
 * Converts a single menu entry to and from V3SettingMenuResponse.Data.Menu, using seven string
 * keys and a data key that holds child entries of the same type. Strings go through one nullable
 * String adapter. The child list goes through a List<Menu> adapter from Moshi, which uses a Menu
 * adapter again for each element, so entries nest as deep as the JSON does. fromJson records each
 * key it sees in an eight-bit mask. A full set of keys goes to the positional constructor, and a
 * partial set goes to Kotlin's default-argument constructor with that mask. toJson writes all
 * eight keys in the same order as the key list.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3SettingMenuResponse_Data_MenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3SettingMenuResponse.Data.Menu>() {
    /**
     * The branch numbers in fromJson follow this order, and so do the mask bits 1 to 128. The JSON
     * key data maps to extraData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "title_en",
        "subtitle", "subtitle_en", "icon", "hover_icon", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Suppress("UNCHECKED_CAST")
    private val nullableListOfMenuAdapter: JsonAdapter<List<V3SettingMenuResponse.Data.Menu>?> =
        moshi.adapter<List<V3SettingMenuResponse.Data.Menu>?>(
            Types.newParameterizedType(List::class.java,
                V3SettingMenuResponse.Data.Menu::class.java), emptySet(), "extraData") as JsonAdapter<List<V3SettingMenuResponse.Data.Menu>?>

    @Volatile
    private var constructorRef: Constructor<V3SettingMenuResponse.Data.Menu>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("V3SettingMenuResponse.Data.Menu").append(')')
    }

    override fun fromJson(reader: JsonReader): V3SettingMenuResponse.Data.Menu {
        var id: String? = null
        var title: String? = null
        var titleEn: String? = null
        var subtitle: String? = null
        var subtitleEn: String? = null
        var icon: String? = null
        var hoverIcon: String? = null
        var extraData: List<V3SettingMenuResponse.Data.Menu>? = null
        // Key n clears bit 2^n. An explicit JSON null still clears its bit, so it stays null
        // instead of taking a default. A repeated key keeps the last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // The unknown name must be skipped before its value, because selectName did
                    // not consume it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    titleEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    subtitleEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    hoverIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // Each child object is parsed by the same rules, so one missing key in a
                    // nested entry affects only that entry's mask.
                    extraData = nullableListOfMenuAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning all eight keys were present.
        // Example: an entry with only id and title leaves -1 & ~1 & ~2 = -4. The six keys still
        // set take their defaults through the constructor below.
        return if (mask == -256) {
            // These arguments are positional, so their order must match the constructor's
            // parameter order.
            V3SettingMenuResponse.Data.Menu(
                id,
                title,
                titleEn,
                subtitle,
                subtitleEn,
                icon,
                hoverIcon,
                extraData
            )
        } else {
            // Parameters are seven Strings, a List, the int mask and the marker type; the lookup
            // runs on the first partial entry and is cached after that.
            val localConstructor: Constructor<V3SettingMenuResponse.Data.Menu> =
                constructorRef ?: V3SettingMenuResponse.Data.Menu::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                id,
                title,
                titleEn,
                subtitle,
                subtitleEn,
                icon,
                hoverIcon,
                extraData,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: V3SettingMenuResponse.Data.Menu?) {
        // A null entry is rejected; nullable entries need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_en")
        nullableStringAdapter.toJson(writer, value_.titleEnglish)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("subtitle_en")
        nullableStringAdapter.toJson(writer, value_.subtitleEnglish)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("hover_icon")
        nullableStringAdapter.toJson(writer, value_.iconHover)
        writer.name("data")
        // Child menus are written through the list adapter, which recurses into each one.
        nullableListOfMenuAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
