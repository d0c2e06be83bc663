/*
 * Converts between JSON objects and Block values through Moshi, mapping snake_case keys such as
 * short_description and background_image onto Block's properties. fromJson walks the object once
 * and matches each key to its index in options. It hands each value to one of three nested
 * adapters and records in a bitmask which keys it saw. At the end the mask picks either Block's
 * primary constructor or Kotlin's defaults constructor, which is looked up by reflection and
 * cached in constructorRef across calls. toJson writes the same ten keys back in a fixed order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Block>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
            "short_description", "block_type", "background_image", "redirect", "custom_data",
            "ads_position", "need_recommend")

    /**
     * One nullable String adapter serves all seven String? properties, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "id")

    private val nullableBackgroundAdapter = moshi.adapter<Block.Background?>(Block.Background::class.java,
            emptySet(), "background")

    private val nullableRedirectAdapter = moshi.adapter<Block.Redirect?>(Block.Redirect::class.java,
            emptySet(), "redirect")

    @Volatile
    private var constructorRef: Constructor<Block>? = null

    /**
     * The capacity 27 is the exact length of GeneratedJsonAdapter(Block): 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Block").append(')')
    }

    override fun fromJson(reader: JsonReader): Block {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var des: String? = null
        var blockType: String? = null
        var background: Block.Background? = null
        var redirect: Block.Redirect? = null
        var customData: String? = null
        var adsPosition: String? = null
        var needRecommend: String? = null
        // Starts with all bits set, and each recognised key clears its own bit, from bit 0 for id
        // through bit 9 for need_recommend. A key present with a JSON null still clears its bit,
        // so the property gets null and not Block's default. A repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    des = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    blockType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    background = nullableBackgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    redirect = nullableRedirectAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    customData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    adsPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    needRecommend = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // An unknown key (selectName gives -1) is dropped together with its value, so
                    // extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key appeared, so no
        // defaults are needed. Example: JSON with only id and name leaves mask0 at -4 and falls to
        // the else branch.
        if (mask0 == 0xfffffc00.toInt()) {
            return  Block(
                    id = id,
                    name = name,
                    type = type,
                    des = des,
                    blockType = blockType,
                    background = background,
                    redirect = redirect,
                    customData = customData,
                    adsPosition = adsPosition,
                    needRecommend = needRecommend
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the ten properties in constructor order, then an Int mask and
                // the DefaultConstructorMarker; if it drifts from Block's constructor,
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = Block::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                         Block.Background::class.java, Block.Redirect::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Each set bit in mask0 makes the constructor ignore the null passed for that
            // parameter and use its default; the trailing null fills the marker slot.
            return localConstructor!!.newInstance(
                    id,
                    name,
                    type,
                    des,
                    blockType,
                     background,
                    redirect,
                    customData,
                    adsPosition,
                    needRecommend,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Block is rejected here; callers needing nulls wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Block?) {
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
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.des)
        writer.name("block_type")
        nullableStringAdapter.toJson(writer, value_.blockType)
        writer.name("background_image")
        nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("redirect")
        nullableRedirectAdapter.toJson(writer, value_.redirect)
        writer.name("custom_data")
        nullableStringAdapter.toJson(writer, value_.customData)
        writer.name("ads_position")
        nullableStringAdapter.toJson(writer, value_.adsPosition)
        writer.name("need_recommend")
        nullableStringAdapter.toJson(writer, value_.needRecommend)
        writer.endObject()
    }
}
