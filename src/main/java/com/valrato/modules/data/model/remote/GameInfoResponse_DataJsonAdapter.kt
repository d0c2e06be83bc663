/*
 * Converts GameInfoResponse.Data to and from a JSON object with the single key url_game, using one
 * nullable string adapter. fromJson records in a one-bit mask whether the key appeared. If it did,
 * it calls the plain constructor; otherwise it calls Kotlin's defaults constructor, which is found
 * by reflection and cached, so urlGame gets its declared default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import utils.EmptySetUtils
import java.lang.reflect.Constructor

class GameInfoResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameInfoResponse.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url_game")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        EmptySetUtils.emptySet(),
        "urlGame",
    )

    @Volatile
    private var constructorRef: Constructor<GameInfoResponse.Data>? = null

    /**
     * 43 is the exact result length: 21 for the prefix, 21 for "GameInfoResponse.Data" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GameInfoResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): GameInfoResponse.Data {
        var urlGame: String? = null
        // Reading url_game clears bit 0, even when its value is null, so an explicit null is kept
        // rather than replaced by the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    urlGame = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    // Any other key is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was present.
        return if (mask0 == 0xfffffffe.toInt()) {
            GameInfoResponse.Data(
                urlGame,
            )
        } else {
            val localConstructor = this.constructorRef ?:
                    GameInfoResponse.Data::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // When the key was missing, mask0 is still -1, and the set bit 0 makes urlGame an
            // empty string.
            localConstructor.newInstance(
                urlGame,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameInfoResponse.Data?) {
        // Null is refused here, but a null urlGame is still passed on to the nullable string
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url_game")
        nullableStringAdapter.toJson(writer, value.urlGame)
        writer.endObject()
    }
}
