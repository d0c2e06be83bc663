/*
 * Converts History to and from JSON for Moshi, mapping eight JSON keys to constructor arguments.
 * fromJson reads keys in any order, records in a bit mask which ones appeared, then calls either
 * the plain constructor or the Kotlin default-argument constructor, so absent keys keep their
 * declared defaults. toJson writes the same eight keys back, and userId and timestamp are never
 * read or written.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<History>() {
    /**
     * The position of a key here is the value selectName returns, and it is also the mask bit
     * cleared in fromJson, so this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vid", "epidx", "ep_label", "ep_duration", "second",
        "title_vie", "title_origin", "small_img"
    )

    /**
     * Used for vid and epidx, whose properties are non-null; the checks after reading reject a
     * JSON null for those keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "episodeLabel")

    override fun toString() = "GeneratedJsonAdapter(History)"

    /**
     * Lazily cached default-argument constructor; volatile so other threads see it once set, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<History>? = null
    override fun fromJson(reader: JsonReader): History {
        reader.beginObject()
        // All bits start set, meaning use the default; reading key i clears bit i, so bits 8 and 9
        // for userId and timestamp always stay set.
        var mask = -1
        var id: String? = null
        var episodeIndex: String? = null
        var episodeLabel: String? = null
        var episodeDuration: String? = null
        var second: String? = null
        var titleVietNam: String? = null
        var titleEnglish: String? = null
        var horizontalImage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "vid", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    episodeIndex = stringAdapter.fromJson(reader)
                    if (episodeIndex == null) throw Util.unexpectedNull("episodeIndex", "epidx", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so episodeLabel becomes null
                    // rather than its empty-string default.
                    episodeLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    episodeDuration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    second = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    titleVietNam = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    titleEnglish = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    horizontalImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // All eight JSON fields present: only userId and timestamp use their defaults
        return if (mask == -256) {
            // -256 is -1 with the low eight bits cleared, and the casts hold because bits 0 and 1
            // clear only after the null checks.
            History(
                id as String, episodeIndex as String, episodeLabel, episodeDuration,
                second, titleVietNam, titleEnglish, horizontalImage
            )
        } else {
            val constructor = this.constructorRef ?: History::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Set mask bits tell the constructor which arguments to replace with defaults, so the
            // null and 0L passed for userId and timestamp are ignored. Example: JSON without
            // "second" leaves bit 4 set, the mask is -256 or 0x10 = -240, and second becomes "0".
            constructor.newInstance(
                id, episodeIndex, episodeLabel, episodeDuration, second,
                titleVietNam, titleEnglish, horizontalImage, null,
                0L, mask, null
            )
        }
    }

    /**
     * A null History throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: History?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("epidx")
        stringAdapter.toJson(writer, value_.episodeIndex)
        writer.name("ep_label")
        nullableStringAdapter.toJson(writer, value_.episodeLabel)
        writer.name("ep_duration")
        nullableStringAdapter.toJson(writer, value_.episodeDuration)
        writer.name("second")
        nullableStringAdapter.toJson(writer, value_.second)
        writer.name("title_vie")
        nullableStringAdapter.toJson(writer, value_.titleVietNam)
        writer.name("title_origin")
        nullableStringAdapter.toJson(writer, value_.titleEnglish)
        writer.name("small_img")
        nullableStringAdapter.toJson(writer, value_.horizontalImage)
        writer.endObject()
    }
}
