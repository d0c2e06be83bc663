/*
 * Maps VodDetail.DetailActor to and from a JSON object whose keys _id, avatar, full_name and
 * description fill id, avatar, name and des. Parsing tracks which keys arrived in an Int bitmask.
 * A full set of keys goes straight to the constructor. Anything less goes through a reflectively
 * found constructor that receives the mask and fills defaults for the missing fields. Serialising
 * writes the same four keys in the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_DetailActorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.DetailActor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "avatar",
        "full_name", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<VodDetail.DetailActor>? = null

    /**
     * 43 is 21 characters for GeneratedJsonAdapter(, plus 21 for VodDetail.DetailActor, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("VodDetail.DetailActor").append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.DetailActor {
        var id: String? = null
        var avatar: String? = null
        var name: String? = null
        var des: String? = null

        // Each cleared bit marks a field read from the JSON; bits still set use the constructor defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // If _id appears twice, the later value overwrites the earlier one, and the
                    // bit that is already cleared stays cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    des = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Only -16, with bits 0 to 3 all cleared, means every key was present; an object holding
        // only _id leaves mask at -2, which is -1 with bit 0 cleared, so it takes the else branch.
        return when (mask) {
            -16 -> {
                VodDetail.DetailActor(
                    id = id,
                    avatar = avatar,
                    name = name,
                    des = des
                )
            }

            else -> {
                var localConstructor: Constructor<VodDetail.DetailActor>? = constructorRef
                if (localConstructor == null) {
                    // The parameter types must match a constructor of the class that takes four
                    // strings, a primitive Int mask and Moshi's constructor marker; if no such
                    // constructor exists, getDeclaredConstructor throws NoSuchMethodException.
                    localConstructor = VodDetail.DetailActor::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                }
                // The trailing null fills the marker slot; for each bit still set in mask, Kotlin
                // uses the property's default instead of the null passed in that position.
                localConstructor.newInstance(
                    id,
                    avatar,
                    name,
                    des,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        detailActor: VodDetail.DetailActor?
    ) {
        // A null DetailActor cannot be written here; callers with nullable values need the
        // nullSafe() wrapper, which writes a JSON null itself.
        if (detailActor == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("_id")
            nullableStringAdapter.toJson(writer, detailActor.id)
            name("avatar")
            nullableStringAdapter.toJson(writer, detailActor.avatar)
            name("full_name")
            nullableStringAdapter.toJson(writer, detailActor.name)
            name("description")
            nullableStringAdapter.toJson(writer, detailActor.des)
            endObject()
        }
    }
}
