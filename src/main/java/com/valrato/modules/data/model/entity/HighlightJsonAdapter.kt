/*
 * Converts Highlight objects to and from JSON with Moshi, where several keys differ from their
 * properties: icon feeds image, highlights feeds highlightIds, content_image_type feeds imageType
 * and refer_structure_itype feeds referStructureType. Reading records each known key in a 13-bit
 * mask and skips unknown keys. A fully populated object goes straight to the constructor, while
 * any gap goes through a cached reflective default-arguments constructor. Writing emits every
 * property under the same keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Highlight>() {
    /**
     * Position is the selectName result: index n drives when branch n and mask bit 1 shl n, so
     * this order must match fromJson and the 0xffffe000 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_id", "app_id", "highlights", "icon", "content_image_type", "name",
            "refer_structure_id", "type", "refer_structure_itype", "owner_type", "slug", "priority", "is_menu",
        )

    /**
     * Only id uses the non-null adapter; every other String property accepts JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "highlightIds")
    /**
     * Serves both priority and is_menu, each decoded as a nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

    /**
     * Cached on the first partial read. It is volatile so other threads see it, and a concurrent
     * double lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Highlight>? = null

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(Highlight).
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Highlight").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Highlight {
        var id: String? = null
        var appId: String? = null
        var highlightIds: List<String>? = null
        var image: String? = null
        var imageType: String? = null
        var name: String? = null
        var referStructureId: String? = null
        var type: String? = null
        var referStructureType: String? = null
        var ownerType: String? = null
        var slug: String? = null
        var priority: Int? = null
        var isMenu: Int? = null
        // Starts with all bits set, and reading key n clears bit n even when its value is null, so
        // only absent keys leave low bits set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, the name and the value, however deeply nested, are
                    // discarded before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null _id throws, naming the id property and the _id key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    highlightIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    imageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    referStructureId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    referStructureType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    ownerType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    isMenu = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // All 13 low bits clear means every key was read: -1 with 0x1FFF removed is 0xffffe000.
        // Example: missing only is_menu leaves bit 12 (0x1000) set, giving 0xfffff000, so the
        // reflective branch runs.
        return if (mask0 == 0xffffe000.toInt()) {
            // id!! holds because the mask proves the _id branch ran and rejected null.
            Highlight(
                id!!,
                appId,
                highlightIds,
                image,
                imageType,
                name,
                referStructureId,
                type,
                referStructureType,
                ownerType,
                slug,
                priority,
                isMenu
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the 13 property types with Integer boxes for priority and
                // isMenu, then the int mask and Moshi's marker class, matching Highlight's
                // default-arguments constructor.
                localConstructor = Highlight::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, List::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The mask selects which parameters get defaults, and null fills the marker slot.
            localConstructor.newInstance(
                id,
                appId,
                highlightIds,
                image,
                imageType,
                name,
                referStructureId,
                type,
                referStructureType,
                ownerType,
                slug,
                priority,
                isMenu,
                mask0,
                null
            )
        }
    }

    /**
     * A null Highlight throws instead of writing JSON null; wrap with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: Highlight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 13 keys in option order, sending image and referStructureType back under icon
        // and refer_structure_itype so fromJson reads them into the same properties.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("highlights")
        nullableListOfStringAdapter.toJson(writer, value.highlightIds)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("content_image_type")
        nullableStringAdapter.toJson(writer, value.imageType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("refer_structure_id")
        nullableStringAdapter.toJson(writer, value.referStructureId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("refer_structure_itype")
        nullableStringAdapter.toJson(writer, value.referStructureType)
        writer.name("owner_type")
        nullableStringAdapter.toJson(writer, value.ownerType)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.name("is_menu")
        nullableIntAdapter.toJson(writer, value.isMenu)
        writer.endObject()
    }
}
