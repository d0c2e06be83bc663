/*
 * Maps a JSON object with league, id, type and title keys to a BlockSportItem and back via Moshi.
 * fromJson reads the keys in any order and sends league to the nested League adapter and the three
 * strings to a shared String? adapter. It clears one mask bit for each key it finds. A complete
 * object goes straight to the primary constructor; otherwise the cached defaults constructor in
 * constructorRef fills in the missing properties.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockSportItem>() {
    /**
     * Indices 0 to 3 here are the when branches in fromJson, so any reordering must be mirrored
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("league", "id",
            "type", "title")

    private val nullableLeagueAdapter = moshi.adapter<BlockSportItem.League?>(BlockSportItem.League::class.java,
            emptySet(), "league")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<BlockSportItem>? = null

    /**
     * 36 = 21 prefix characters + 14 for BlockSportItem + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BlockSportItem").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockSportItem {
        var league: BlockSportItem.League? = null
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    league = nullableLeagueAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is every bit set except the low four, which is reached only when all four keys were
        // read. With title missing, mask0 ends at -8, and the reflective path defaults only title.
        if (mask0 == -16) {
            return  BlockSportItem(
                    league = league,
                    id = id,
                    type = type,
                    title = title
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The four properties, then the Int mask and the DefaultConstructorMarker; the
                // list must follow BlockSportItem's constructor parameters exactly.
                localConstructor = BlockSportItem::class.java.getDeclaredConstructor(BlockSportItem.League::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                    league,
                    id,
                    type,
                    title,
                    mask0,
                    null
            )
        }
    }

    /**
     * Emits all four keys in a fixed order, with league serialised through the nested League
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BlockSportItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("league")
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
