/*
 * Reads and writes the JSON object for one avatar, mapping the key id onto id and the key image
 * onto url, both through one nullable string adapter. fromJson records in mask0 which of the two
 * keys appeared. When both did, it calls the constructor directly; otherwise it builds the object
 * through a cached constructor that fills in defaults. toJson writes both keys in the same order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse.Avatar
import java.lang.reflect.Constructor

class V3UserAvatarGroupResponse_AvatarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Avatar>() {
    /**
     * Index 0 is id and index 1 is image, and the when cases in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Avatar>? = null

    /**
     * 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("V3UserAvatarGroupResponse.Avatar").append(')') }

    override fun fromJson(reader: JsonReader): Avatar {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        // Each field read clears its bit; any bit left set means that field takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Stored under url even though the JSON key is image; an explicit null still
                    // clears the bit.
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. With only id present, mask0 is 0xfffffffe, so the
        // reflective branch runs and url gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Avatar(
                    id = id,
                    url = url
            )
        } else {
            // Found once and cached in constructorRef; its parameters are the two fields, the int
            // mask and a marker slot that is passed as null.
            val localConstructor: Constructor<Avatar> = this.constructorRef ?:
                    Avatar::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    id,
                    url,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on null instead of writing it, so nullable values need a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
