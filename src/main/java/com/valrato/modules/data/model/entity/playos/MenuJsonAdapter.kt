/*
 * Converts Menu to and from a JSON object of eight nullable string keys, all read and written
 * through one shared String adapter. fromJson walks the object once, skipping unknown keys and
 * clearing one mask bit per known key. Only when all eight keys arrive does it call the Menu
 * constructor directly. Otherwise it builds Menu through a reflective constructor found once and
 * kept in constructorRef, so Menu's own defaults fill the gaps.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    /**
     * Index order must match the when branches below and their bit values: 0 for page_id through 7
     * for app_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page_id", "name", "menu_type", "logo", "logo_focus", "is_display_logo", "reload", "app_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageId")
    /**
     * Volatile so a constructor looked up on one thread is seen by others; two threads racing may
     * each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Menu>? = null
    override fun fromJson(reader: JsonReader): Menu {
        var pageId: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var idx = -1
        var name: String? = null
        var type: String? = null
        var logo: String? = null
        var logoFocus: String? = null
        var isDisplayLogo: String? = null
        var reloadTime: String? = null
        var appId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are read past, name and value, so extra keys do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x4.inv()
                }
                3 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x8.inv()
                }
                4 -> {
                    logoFocus = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x10.inv()
                }
                5 -> {
                    isDisplayLogo = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x20.inv()
                }
                6 -> {
                    reloadTime = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x40.inv()
                }
                7 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    idx = idx and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing eight bits from -1 leaves -256, that is -1 and not 0xFF. If reload is absent,
        // bit 0x40 stays set, the mask is -192, and the reflective path gives reloadTime its
        // default "0". By contrast, "reload": null clears the bit and yields null.
        return if (idx == -256) {
            Menu(pageId, name, type, logo, logoFocus, isDisplayLogo, reloadTime, appId,)
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef
                ?: Menu::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(pageId, name, type, logo, logoFocus, isDisplayLogo, reloadTime, appId, idx, null)
        }
    }
    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order even when its value is null; whether null pairs
        // reach the output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("page_id")
        nullableStringAdapter.toJson(writer, value.pageId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("menu_type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("logo_focus")
        nullableStringAdapter.toJson(writer, value.logoFocus)
        writer.name("is_display_logo")
        nullableStringAdapter.toJson(writer, value.isDisplayLogo)
        writer.name("reload")
        nullableStringAdapter.toJson(writer, value.reloadTime)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.endObject()
    }
    override fun toString(): String {
        // 26 is the exact length of GeneratedJsonAdapter(Menu).
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Menu").append(')').toString()
    }
}
