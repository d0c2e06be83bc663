/*
 * Converts ShoppertainmentProductBody to and from JSON with Moshi. fromJson reads the six
 * snake_case keys in any order and toJson writes them in a fixed order. fromJson keeps a bitmask
 * of the keys it saw. If all six appeared it calls the constructor directly. Otherwise it finds
 * the default-arguments constructor once by reflection and passes it the mask, so missing fields
 * take their declared defaults.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppertainmentProductBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppertainmentProductBody>() {
    /**
     * The order of these keys sets the indexes that selectName returns, from 0 for device_id to 5
     * for movie_id. These indexes must match the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "chapter_id",
        "product_id", "duration", "session", "movie_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "deviceId")

    /**
     * Int is requested as its boxed type, so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "duration")

    /**
     * Holds the default-arguments constructor after its first lookup. It is volatile so that other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ShoppertainmentProductBody>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ShoppertainmentProductBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ShoppertainmentProductBody {
        var deviceId: String? = null
        var chapterId: String? = null
        var productId: String? = null
        var duration: Int? = null
        var session: String? = null
        var movieId: String? = null
        // One bit per field; a cleared bit means the field was read, a set bit means it takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key and its value
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks device_id as present even when its value was JSON null.
                    // An explicit null therefore stays null and does not become the empty-string
                    // default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    chapterId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    session = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    movieId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // When all six low bits are cleared, every key appeared, so the plain constructor receives
        // the values that were read.
        if (mask == 0xFFFFFFC0.toInt()) {
            return ShoppertainmentProductBody(
                deviceId = deviceId,
                chapterId = chapterId,
                productId = productId,
                duration = duration,
                session = session,
                movieId = movieId
            )
        }
        // Example: {"device_id":"a","duration":5} leaves mask 0xFFFFFFF6, with bits 1, 2, 4 and 5
        // still set. The reflected constructor then fills chapterId, productId, session and
        // movieId with their defaults.
        val localConstructor = this.constructorRef ?:
        run {
            // The parameters are the six field types, then an int mask, then the marker type. They
            // must match the data class's fields in order, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = ShoppertainmentProductBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
            localConstructor
        }
        return localConstructor.newInstance(
            deviceId,
            chapterId,
            productId,
            duration,
            session,
            movieId,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ShoppertainmentProductBody?
    ) {
        // A null value throws here, so callers that write nullable bodies must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("chapter_id")
        nullableStringAdapter.toJson(writer, value.chapterId)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("session")
        nullableStringAdapter.toJson(writer, value.session)
        writer.name("movie_id")
        nullableStringAdapter.toJson(writer, value.movieId)
        writer.endObject()
    }
}
