/*
 * Reads and writes BlockSportItem.League, the object that BlockSportItemJsonAdapter delegates its
 * league key to. Besides four string fields it holds two lists, which are parsed element by
 * element through list adapters that Moshi builds for Match and Rank. fromJson tracks the keys it
 * finds in a mask and chooses between the primary constructor and a cached defaults constructor.
 * toJson writes the six keys back under the same names that fromJson accepts.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItem_LeagueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockSportItem.League>() {
    /**
     * The key right_name fills the property nameRight, and ranking fills rankings; indices 0 to 5
     * must stay in step with fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "right_name", "image", "matches", "ranking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "id")

    /**
     * Types.newParameterizedType builds the List<Match> type at runtime so Moshi can supply an
     * adapter that reads a JSON array one element at a time.
     */
    private val nullableListOfMatchAdapter = moshi.adapter<List<BlockSportItem.League.Match>?>(Types.newParameterizedType(List::class.java,
            BlockSportItem.League.Match::class.java), emptySet(), "matches")

    private val nullableListOfRankAdapter = moshi.adapter<List<BlockSportItem.League.Rank>?>(Types.newParameterizedType(List::class.java,
            BlockSportItem.League.Rank::class.java), emptySet(), "rankings")

    @Volatile
    private var constructorRef: Constructor<BlockSportItem.League>? = null

    /**
     * 43 = 21 prefix characters + 21 for BlockSportItem.League + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BlockSportItem.League").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockSportItem.League {
        var id: String? = null
        var name: String? = null
        var right_name: String? = null
        var image: String? = null
        var matches: List<BlockSportItem.League.Match>? = null
        var rankings: List<BlockSportItem.League.Rank>? = null
        // Bit 4 is cleared by matches and bit 5 by ranking; an empty JSON array still clears its
        // bit and gives an empty list, not the default.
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
                    right_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    matches = nullableListOfMatchAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    rankings = nullableListOfRankAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 has only the low six bits clear, so it means all six keys arrived. An object
        // carrying only id and name gives -4, and the defaults constructor then supplies
        // right_name, image, matches and rankings.
        if (mask0 == -64) {
            return  BlockSportItem.League(
                    id = id,
                    name = name,
                    nameRight = right_name,
                    image = image,
                    matches = matches,
                    rankings = rankings
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Both list parameters appear as raw List because generics are erased at runtime;
                // the order must match League's constructor.
                localConstructor = BlockSportItem.League::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                    id,
                    name,
                    right_name,
                    image,
                    matches,
                    rankings,
                    mask0,
                    null
            )
        }
    }

    /**
     * nameRight is written back under right_name and rankings under ranking, the same names
     * fromJson reads, so output from here parses back into the same fields.
     */
    override fun toJson(writer: JsonWriter, value_: BlockSportItem.League?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("right_name")
        nullableStringAdapter.toJson(writer, value_.nameRight)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("matches")
        nullableListOfMatchAdapter.toJson(writer, value_.matches)
        writer.name("ranking")
        nullableListOfRankAdapter.toJson(writer, value_.rankings)
        writer.endObject()
    }
}
