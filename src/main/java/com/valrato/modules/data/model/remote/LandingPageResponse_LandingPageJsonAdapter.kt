/*
 * Converts one LandingPage entry to and from JSON for Moshi. fromJson matches each key against the
 * eight names in options, reads its value with one of two shared adapters (nullable Int or
 * nullable String), and clears that key's bit in a mask. When all eight keys were seen, the
 * primary constructor receives the read values directly; otherwise a cached reflected constructor
 * takes the mask so Kotlin substitutes each missing property's default. toJson writes all eight
 * names in a fixed order regardless of their values.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LandingPageResponse_LandingPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LandingPageResponse.LandingPage>() {
    /**
     * Positions 0 to 7 here are both the indexes selectName returns below and the bit numbers
     * cleared in mask0, so reordering names requires reordering both.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("index", "portrait", "landscape", "countdown", "object_id",
            "text", "ads_url", "type")

    /**
     * One Int adapter serves both index and countdown, and the String adapter below serves all six
     * string properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "portrait")

    @Volatile
    private var constructorRef:
            Constructor<LandingPageResponse.LandingPage>? =
            null

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("LandingPageResponse.LandingPage")
            .append(')')
            }

    override fun fromJson(reader: JsonReader): LandingPageResponse.LandingPage {
        var index: Int? = null
        var portrait: String? = null
        var landscape: String? = null
        var countdown: Int? = null
        var objectId: String? = null
        var text: String? = null
        var adsUrl: String? = null
        var type: String? = null
        // Starts with all 32 bits set; bits 0 to 7 each mark one property as not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again and the later value wins; its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    portrait = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    landscape = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    countdown = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    objectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    adsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every key appeared, even if some
        // held null.
        if (mask0 == -256) {
            // All parameters were set, so the primary constructor can be used directly.
            return LandingPageResponse.LandingPage(
                index = index,
                portrait = portrait,
                landscape = landscape,
                countdown = countdown,
                objectId = objectId,
                text = text,
                adsUrl = adsUrl,
                type = type
            )
        }
        // Example: JSON with only index and type clears bits 0 and 7, giving 0xFFFFFF7E (-130);
        // the defaulting constructor then sets the five missing strings to "" and countdown to 0.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Parameter types must match the synthetic constructor: boxed Integer for the Int?
            // properties, a primitive int for the mask, and the marker class last, which is passed
            // as null.
            val constructorSentinel = LandingPageResponse.LandingPage::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructorSentinel
            return constructorSentinel.newInstance(
                index,
                portrait,
                landscape,
                countdown,
                objectId,
                text,
                adsUrl,
                type,
                mask0,
                null
            )
        } else {
            return localConstructorRef.newInstance(
                index,
                portrait,
                landscape,
                countdown,
                objectId,
                text,
                adsUrl,
                type,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null entry; every property name is written, with its value going through the
     * nullable adapter even when null.
     */
    override fun toJson(writer: JsonWriter, value_: LandingPageResponse.LandingPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, value_.portrait)
        writer.name("landscape")
        nullableStringAdapter.toJson(writer, value_.landscape)
        writer.name("countdown")
        nullableIntAdapter.toJson(writer, value_.countdown)
        writer.name("object_id")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("ads_url")
        nullableStringAdapter.toJson(writer, value_.adsUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
