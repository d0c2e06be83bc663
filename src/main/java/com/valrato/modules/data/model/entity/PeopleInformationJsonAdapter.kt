/*
 * Converts PeopleInformation to and from a JSON object with the keys id, title, description, image
 * and blocks. It passes strings, the nested Image and the Block list to adapters taken from the
 * Moshi instance at construction. fromJson clears one mask bit per key it finds. It then builds
 * the object with the direct constructor when all five keys were present, or through a cached
 * reflective constructor that fills in defaults for the rest. toJson writes all five keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.playos.Block
import java.lang.reflect.Constructor

class PeopleInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeopleInformation>() {
    /**
     * The order sets the index selectName returns, from 0 for id to 4 for blocks; the branch for
     * index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "image", "blocks")

    /**
     * One nullable string adapter serves id, title and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableImageAdapter: JsonAdapter<PeopleInformation.Image?> =
        moshi.adapter(PeopleInformation.Image::class.java, emptySet(), "image")

    private val nullableListOfBlockAdapter: JsonAdapter<List<Block>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java),
            emptySet(), "blocks")

    @Volatile
    private var constructorRef: Constructor<PeopleInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PeopleInformation)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PeopleInformation {
        // Bit n still set means constructor parameter n was absent from the JSON and should take
        // its default.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var image: PeopleInformation.Image? = null
        var blocks: List<Block>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields don't stop
                    // parsing.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // An explicit JSON null also clears the bit, so image becomes null rather than
                    // the default Image().
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    blocks = nullableListOfBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, which happens only when every key
        // appeared.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PeopleInformation(
                id = id,
                title = title,
                description = description,
                image = image,
                blocks = blocks
            )
        } else {
            // For input {"title":"A"} the mask is 0xFFFFFFFD, so id and description become "",
            // image becomes Image() and blocks an empty list, while title is "A". The trailing
            // null fills the marker parameter.
            val localConstructor: Constructor<PeopleInformation>? = constructorRef
            return (
                    localConstructor
                        ?: PeopleInformation::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java,
                            PeopleInformation.Image::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                    ).newInstance(
                id,
                title,
                description,
                image,
                blocks,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PeopleInformation?) {
        if (value == null) {
            // A null PeopleInformation is rejected; the adapter has to be wrapped with nullSafe()
            // to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)

        writer.name("blocks")
        // Whether null fields are emitted depends on the writer's serializeNulls setting.
        nullableListOfBlockAdapter.toJson(writer, value.blocks)

        writer.endObject()
    }
}
