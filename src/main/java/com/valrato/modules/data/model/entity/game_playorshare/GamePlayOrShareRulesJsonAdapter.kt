/*
 * Parses and writes GamePlayOrShareRules with Moshi. fromJson collects result, msg and items,
 * clearing a mask bit for each key it sees. Afterwards it uses the primary constructor if all
 * three keys were present. Otherwise a cached defaults constructor substitutes "" or emptyList()
 * for the missing keys. toJson writes the three keys back in a fixed order, with items going
 * through a list adapter that hands each element to the Rule adapter Moshi supplies.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareRulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareRules>() {
    /**
     * A key's position here is both its selectName index and the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "result")

    private val nullableListOfRuleAdapter: JsonAdapter<List<GamePlayOrShareRules.Rule>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GamePlayOrShareRules.Rule::class.java), emptySet(), "items")

    /**
     * The reflective lookup runs only until a reference is stored; later partial objects reuse the
     * cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareRules>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareRules").append(')') }

    override fun fromJson(reader: JsonReader): GamePlayOrShareRules {
        var result: String? = null
        var msg: String? = null
        var items: List<GamePlayOrShareRules.Rule>? = null
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key comes back as -1 and is dropped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    items = nullableListOfRuleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which means all three keys appeared.
        if (mask == 0xfffffff8.toInt()) {
            return GamePlayOrShareRules(result, msg, items)
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val constructorRef = this.constructorRef
                    ?: GamePlayOrShareRules::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // Example: {"result":"ok","msg":"x"} clears bits 0 and 1 and gives 0xfffffffc. Bit 2
            // is still set, so items defaults to emptyList(). An explicit "items": null clears bit
            // 2 as well, so items stays null.
            return constructorRef.newInstance(result, msg, items, mask, null)
        }
    }

    /**
     * Null properties are written only if the writer serializes nulls, while a null rules object
     * throws.
     */
    override fun toJson(writer: JsonWriter, rules: GamePlayOrShareRules?) {
        if (rules == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, rules.result)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, rules.msg)
        writer.name("items")
        nullableListOfRuleAdapter.toJson(writer, rules.items)
        writer.endObject()
    }
}
