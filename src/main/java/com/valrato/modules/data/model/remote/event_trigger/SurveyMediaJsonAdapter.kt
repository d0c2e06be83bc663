/*
 * Converts SurveyMedia to and from JSON objects with "thumbnail" and "icon_survey" keys. The
 * thumbnail is delegated to Moshi's adapter for SurveyThumbnail, and the icon is read as a
 * nullable string. fromJson clears one mask bit for each key it reads, then either calls the plain
 * constructor or, when a key was missing, a cached reflected constructor that applies
 * SurveyMedia's defaults.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class SurveyMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyMedia>() {
    /**
     * Index 0 is "thumbnail" and index 1 is "icon_survey", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "icon_survey")

    private val nullableSurveyThumbnailAdapter: JsonAdapter<SurveyThumbnail?> =
            moshi.adapter(SurveyThumbnail::class.java, emptySet(), "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "iconSurvey")

    @Volatile
    private var constructorRef: Constructor<SurveyMedia>? = null

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "SurveyMedia" + 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SurveyMedia").append(')') }

    override fun fromJson(reader: JsonReader): SurveyMedia {
        var thumbnail: SurveyThumbnail? = null
        var iconSurvey: String? = null
        // Each property read clears its bit; any bit left set means that property falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    thumbnail = nullableSurveyThumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    iconSurvey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. An explicit JSON null still counts as present, so the
        // property stays null instead of taking its default.
        if (mask0 == -4) {
            return SurveyMedia(
                thumbnail = thumbnail,
                iconSurvey = iconSurvey
            )
        } else {
            // Example: {"icon_survey":"x"} leaves mask0 = -2, so the set bit 0 makes the
            // constructor build SurveyThumbnail() for thumbnail.
            val localConstructor: Constructor<SurveyMedia> = this.constructorRef ?:
            SurveyMedia::class.java.getDeclaredConstructor(SurveyThumbnail::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                thumbnail,
                iconSurvey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: SurveyMedia?) {
        // Null fields are allowed, but a null SurveyMedia itself is not.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("thumbnail")
        nullableSurveyThumbnailAdapter.toJson(writer, `value`.thumbnail)
        writer.name("icon_survey")
        nullableStringAdapter.toJson(writer, `value`.iconSurvey)
        writer.endObject()
    }
}
