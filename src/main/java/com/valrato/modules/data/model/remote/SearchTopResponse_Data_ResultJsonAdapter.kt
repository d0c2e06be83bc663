/*
 * Maps one search result object between JSON and SearchTopResponse.Data.Result, whose thirteen
 * properties are all nullable: twelve strings and one list of strings. Each JSON key in options is
 * tied by index to a when branch, a local variable and a bit of mask0. After the object ends, a
 * fully populated mask calls the constructor directly. Any missing key instead sends the values
 * plus the mask to Kotlin's defaults constructor, found by reflection once and kept in
 * constructorRef. toJson writes the thirteen keys back in the same order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchTopResponse_Data_ResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SearchTopResponse.Data.Result>() {
    /**
     * The position of each name in this list is what selectName returns, so entries must stay in
     * the same order as the when branches below and the bits they clear. Several JSON names differ
     * from the property names; for example, "thumb" feeds horizontalImage and "is_play" feeds
     * playDirect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title_vie",
            "movie_release_date", "age_min", "duration",
            "category", "nation", "thumb",
            "ribbon_payment", "is_play", "meta_data", "priority_tag",
            "playlist_total")

    /**
     * One String adapter is shared by all twelve string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes "meta_data", the only list-valued key, into metaData.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "metaData")

    @Volatile
    private var constructorRef: Constructor<SearchTopResponse.Data.Result>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SearchTopResponse.Data.Result").append(')')
    }

    /**
     * Values start null, so a key that never appears is told apart from a present null only
     * through mask0, not through the variable.
     */
    override fun fromJson(reader: JsonReader): SearchTopResponse.Data.Result {
        var id: String? = null
        var title: String? = null
        var releaseDate: String? = null
        var minAge: String? = null
        var duration: String? = null
        var category: String? = null
        var nation: String? = null
        var horizontalImage: String? = null
        var ribbonPayment: String? = null
        var playDirect: String? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var totalVideoInPlaylist: String? = null
        // Bit n stands for option n and constructor parameter n. Reading key n clears that bit
        // whether or not its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    minAge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    nation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    horizontalImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    ribbonPayment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    playDirect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    metaData = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    priorityTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    totalVideoInPlaylist = nullableStringAdapter.fromJson(reader)
                    // Clears bit 12, the highest one in use. With all thirteen keys read, mask0
                    // becomes 0xffffe000, the value tested after the loop.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are discarded
                    // without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only "_id" and "title_vie" ends with mask0 equal to
        // 0xfffffffc, which fails this test, so the other eleven properties receive their declared
        // defaults through the reflective constructor.
        if (mask0 == 0xffffe000.toInt()) {
            return SearchTopResponse.Data.Result(
                    id = id,
                    title = title,
                    releaseDate = releaseDate,
                    minAge = minAge,
                    duration = duration,
                    category = category,
                    nation = nation,
                    horizontalImage = horizontalImage,
                    ribbonPayment = ribbonPayment,
                    playDirect = playDirect,
                    metaData = metaData,
                    priorityTag = priorityTag,
                    totalVideoInPlaylist = totalVideoInPlaylist
            )
        } else {
            // The parameter types must match the Result constructor in declaration order, followed
            // by the mask Int and the marker. Adding, removing or reordering a property means
            // updating this list, the newInstance arguments, the options and the bits.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchTopResponse.Data.Result> = this.constructorRef ?:
            SearchTopResponse.Data.Result::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // mask0 tells the defaults constructor which parameters to replace with their
            // defaults. The trailing null fills the marker slot, which exists to distinguish this
            // constructor signature.
            return localConstructor.newInstance(
                    id,
                    title,
                    releaseDate,
                    minAge,
                    duration,
                    category,
                    nation,
                    horizontalImage,
                    ribbonPayment,
                    playDirect,
                    metaData,
                    priorityTag,
                    totalVideoInPlaylist,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property under its JSON key. With a writer whose serializeNulls setting is off,
     * keys whose value is null are dropped by the writer.
     */
    override fun toJson(writer: JsonWriter, value_: SearchTopResponse.Data.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title_vie")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("movie_release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("age_min")
        nullableStringAdapter.toJson(writer, value_.minAge)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("nation")
        nullableStringAdapter.toJson(writer, value_.nation)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value_.horizontalImage)
        writer.name("ribbon_payment")
        nullableStringAdapter.toJson(writer, value_.ribbonPayment)
        writer.name("is_play")
        nullableStringAdapter.toJson(writer, value_.playDirect)
        // meta_data is the one key written through the list adapter, with each element written as
        // a JSON string.
        writer.name("meta_data")
        nullableListOfStringAdapter.toJson(writer, value_.metaData)
        writer.name("priority_tag")
        nullableStringAdapter.toJson(writer, value_.priorityTag)
        writer.name("playlist_total")
        nullableStringAdapter.toJson(writer, value_.totalVideoInPlaylist)
        writer.endObject()
    }
}
