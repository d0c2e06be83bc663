/*
 * Converts one SearchResponse.Search hit to and from JSON, mapping keys such as _id and title_vie
 * onto differently named properties. A single nullable string adapter reads and writes all six
 * fields. fromJson sets one mask bit per key it meets. Any key left unset is filled from Search's
 * defaults, which are empty strings for most fields and null for is_play and playlist_total.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchResponse_SearchJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse.Search>()
    {
    /**
     * Each key's index here is the branch number in fromJson and the bit position in the mask
     * (index 5 uses bit 0x20).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "thumb", "title_vie", "is_play",
            "playlist_total", "type")

    /**
     * All six properties share this adapter; the "id" argument only labels the lookup in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SearchResponse.Search>? = null

    /**
     * The capacity 43 is the exact result length: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchResponse.Search").append(')') }

    override fun fromJson(reader: JsonReader): SearchResponse.Search {
        // One bit per field; a cleared bit means the field was read from the JSON.
        var mask0 = -1
        var id: String? = null
        var thumb: String? = null
        var title: String? = null
        var playDirect: String? = null
        var totalVideoInPlaylist: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    thumb = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // is_play is kept as text; the string adapter reads a JSON number here as its
                    // text form.
                    playDirect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    totalVideoInPlaylist = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // If a key repeats, the later value overwrites the earlier one; its bit is
                    // already clear.
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName comes first so that skipValue then moves past the whole value, even
                    // a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: no defaults needed.
        if (mask0 == -64) {
            return SearchResponse.Search(
                    id = id,
                    thumb = thumb,
                    title = title,
                    playDirect = playDirect,
                    totalVideoInPlaylist = totalVideoInPlaylist,
                    type = type
            )
        }
        // Missing fields take their default values through the synthetic defaults constructor.
        val localConstructor: Constructor<SearchResponse.Search> = this.constructorRef
                ?: SearchResponse.Search::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The argument order must match the parameter types above: six strings, the mask, then
        // null for the marker.
        return localConstructor.newInstance(id, thumb, title, playDirect, totalVideoInPlaylist, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse.Search?) {
        // This adapter does not accept a null Search; a nullable use needs the nullSafe() wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("thumb")
        this.nullableStringAdapter.toJson(writer, value_.thumb)
        writer.name("title_vie")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("is_play")
        this.nullableStringAdapter.toJson(writer, value_.playDirect)
        writer.name("playlist_total")
        this.nullableStringAdapter.toJson(writer, value_.totalVideoInPlaylist)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
    }
