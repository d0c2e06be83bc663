/*
 * Converts a background JSON object to and from Block.Background with Moshi, mapping its single
 * key smarttv to the property tv. fromJson clears one mask bit when the key appears and calls the
 * primary constructor in that case. When the key is absent, it uses the reflectively cached
 * defaults constructor so that tv gets its declared default.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Block_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<Block.Background>() {

    private val options: JsonReader.Options = JsonReader.Options.of("smarttv")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tv")

    @Volatile
    private var constructorRef: Constructor<Block.Background>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Block.Background)"
    }

    override fun fromJson(reader: JsonReader): Block.Background {
        // A bit still set marks the property absent from the JSON, left to its default value.
        var mask = -1
        // Stays null only until smarttv is read; if the key is missing, this null is passed but
        // ignored, because the mask bit tells the constructor to use the default.
        var tv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    tv = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -2 only when bit 0 was cleared, i.e. smarttv was present, even if its value was
        // JSON null.
        if (mask == 0b1.inv()) {
            return Block.Background(tv)
        }
        var localConstructor: Constructor<Block.Background>? = constructorRef
        if (localConstructor == null) {
            localConstructor = Block.Background::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // With mask = -1 the constructor uses the declared default for tv; the trailing null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(tv, mask, null)
    }

    override fun toJson(writer: JsonWriter, background: Block.Background?) {
        if (background == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("smarttv")
        nullableStringAdapter.toJson(writer, background.tv)
        writer.endObject()
    }

}
