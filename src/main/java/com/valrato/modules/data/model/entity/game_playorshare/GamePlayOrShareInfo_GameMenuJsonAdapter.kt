/*
 * Converts GamePlayOrShareInfo.GameMenu to and from JSON, reading id and name through one shared
 * nullable String adapter. fromJson tracks the keys it sees in a two-bit mask. When both keys
 * appear it uses the plain constructor. Otherwise it uses the cached default-arguments
 * constructor, so a missing key keeps its empty-string default, and toJson writes both keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareInfo_GameMenuJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareInfo.GameMenu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareInfo.GameMenu>? = null
    override fun toString(): String = "GeneratedJsonAdapter(GamePlayOrShareInfo.GameMenu)"

    override fun fromJson(reader: JsonReader): GamePlayOrShareInfo.GameMenu {
        // Each bit still set marks a field that was absent and takes its default
        var mask = -1
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()){
            // Index 0 is id and 1 is name, following the options order; -1 marks an unlisted key,
            // which is skipped with its whole value.
            when(reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader) //parse id
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader) //parse name
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc has bits 0 and 1 cleared, so both keys were read; a reply with only id leaves
        // 0xfffffffe and takes the reflective path, where the set bit 1 gives name its default.
        return if (mask == 0xfffffffc.toInt()){
            GamePlayOrShareInfo.GameMenu(id, name)
        }else{
            val localConstructor: Constructor<GamePlayOrShareInfo.GameMenu> =
                this.constructorRef ?: GamePlayOrShareInfo.GameMenu::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                id,
                name,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GamePlayOrShareInfo.GameMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
