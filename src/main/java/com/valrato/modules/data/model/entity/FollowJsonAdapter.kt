/*
 * Reads and writes Follow as JSON, mapping room_id, description, title and image to its four
 * properties. fromJson reads keys into locals and clears a mask bit for each key it sees. If all
 * four appeared, it calls the plain constructor; otherwise a cached reflective default-arguments
 * constructor fills in the missing ones. id differs from the rest because it goes through a
 * non-null adapter, so an explicit null fails. toJson writes all four keys in order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowJsonAdapter(moshi: Moshi) : JsonAdapter<Follow>() {

    /**
     * Looked up once on the first incomplete input and reused after that; volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Follow>? = null

    private val options = JsonReader.Options.of(
        "room_id",
        "description",
        "title",
        "image",
    )

    private val stringAdapter: JsonAdapter<String>          = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "titleEnglish")

    override fun toString(): String =
        StringBuilder(28).append("GeneratedJsonAdapter(").append("Follow").append(')').toString()

    override fun fromJson(reader: JsonReader): Follow {
        // Each bit marks a property that was not read, so its default value is used
        var mask0 = -1
        var id: String? = null
        var titleEnglish: String? = null
        var titleVietnam: String? = null
        var horizontalImage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A room_id that is present but null throws here; an absent one leaves bit 0
                    // set, so the default applies instead.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "room_id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    titleEnglish = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    titleVietnam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    horizontalImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with the low four bits cleared is -16; for example, JSON with only room_id and title
        // gives -6, which takes the reflective path so description and image get their defaults.
        if (mask0 == -16) {
            // id is non-null here because bit 0 is cleared only after stringAdapter has returned a
            // value.
            return Follow(
                id = id as String,
                titleEnglish = titleEnglish,
                titleVietnam = titleVietnam,
                horizontalImage = horizontalImage,
            )
        }
        val localConstructor: Constructor<Follow> = this.constructorRef
            ?: Follow::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 fills the Int slot and null fills the marker slot of the synthetic constructor.
        return localConstructor.newInstance(id, titleEnglish, titleVietnam, horizontalImage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, follow: Follow?) {
        if (follow == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id");      stringAdapter.toJson(writer, follow.id)
        writer.name("description");  nullableStringAdapter.toJson(writer, follow.titleEnglish)
        writer.name("title");        nullableStringAdapter.toJson(writer, follow.titleVietnam)
        writer.name("image");        nullableStringAdapter.toJson(writer, follow.horizontalImage)
        writer.endObject()
    }
}
