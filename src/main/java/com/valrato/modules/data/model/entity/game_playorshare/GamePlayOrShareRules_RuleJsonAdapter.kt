/*
 * Reads and writes GamePlayOrShareRules.Rule as a JSON object with optional "title" and "subtitle"
 * string keys. fromJson records which keys appeared in a bit mask. If both keys were seen, it
 * calls Rule's normal constructor. Otherwise it calls a default-argument constructor, which it
 * looks up by reflection once and then caches. toJson writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareRules_RuleJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareRules.Rule>() {
    /**
     * The index order here is what selectName returns, so case 0 is "title" and case 1 is
     * "subtitle".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareRules.Rule>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareRules.Rule").append(')')
    }

    override fun fromJson(reader: JsonReader): GamePlayOrShareRules.Rule {
        var title: String? = null
        var subtitle: String? = null
        // Starts with every bit set. Bit 0 is cleared when "title" is read and bit 1 when
        // "subtitle" is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both low bits cleared the mask is 0xfffffffc. If only "title" is present the mask
        // is 0xfffffffe, so the reflective branch runs with bit 1 still set, marking subtitle as
        // absent.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GamePlayOrShareRules.Rule(
                title = title,
                subtitle = subtitle,
            )
        } else {
            // Looked up the first time it is needed and then stored in the volatile field; two
            // threads that race here at worst both do the lookup.
            val localConstructor: Constructor<GamePlayOrShareRules.Rule> = this.constructorRef ?:
                GamePlayOrShareRules.Rule::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                title,
                subtitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GamePlayOrShareRules.Rule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
