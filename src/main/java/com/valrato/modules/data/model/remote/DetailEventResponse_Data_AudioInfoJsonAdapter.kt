/*
 * Converts between a JSON object and a DetailEventResponse.Data.AudioInfo, mapping the JSON key
 * audio_name to the audioName property. fromJson reads the keys one by one and records in a bit
 * mask whether audio_name appeared. It then either calls the constructor directly or uses a
 * constructor found through reflection, which lets Kotlin fill in the default value; that
 * constructor is cached in constructorRef across calls.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DetailEventResponse_Data_AudioInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailEventResponse.Data.AudioInfo>() {
    /**
     * The capacity 56 is the exact length of the result: 21 characters for the prefix, 34 for the
     * type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("DetailEventResponse.Data.AudioInfo").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("audio_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "audioName")

    public override fun fromJson(reader: JsonReader): DetailEventResponse.Data.AudioInfo {
        var audioName: String? = null
        // Starts with every bit set, and reading audio_name clears bit 0. A result of -1 means the
        // key never appeared; -2 means it did, even when its value was a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // audioName
                    audioName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            DetailEventResponse.Data.AudioInfo(
                audioName = audioName,
            )
        } else {
            // This path runs when the key was absent. The synthetic constructor takes the mask,
            // where a set bit makes Kotlin use that parameter's default value, followed by a
            // marker argument that is passed as null.
            val localConstructor: Constructor<DetailEventResponse.Data.AudioInfo> =
                this.constructorRef ?:
                    DetailEventResponse.Data.AudioInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }
            localConstructor.newInstance(
                audioName,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<DetailEventResponse.Data.AudioInfo>? = null

    public override fun toJson(writer: JsonWriter, audioInfo: DetailEventResponse.Data.AudioInfo?)
            {
        if (audioInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("audio_name")
        nullableStringAdapter.toJson(writer, audioInfo.audioName)
        writer.endObject()
    }
}
