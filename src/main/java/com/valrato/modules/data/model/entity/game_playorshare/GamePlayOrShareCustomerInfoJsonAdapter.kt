/*
 * Converts GamePlayOrShareCustomerInfo to and from a JSON object, field by field, through one
 * nullable-String adapter. While reading, each key is matched against a fixed name table, and a
 * bitmask records which of the seventeen keys appeared. The adapter then calls either the primary
 * constructor or, when some key was missing, a defaulting constructor found by reflection. Writing
 * always emits all seventeen keys. The cached constructor is the only state kept between calls.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import utils.EmptySetUtils
import java.lang.reflect.Constructor

class GamePlayOrShareCustomerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareCustomerInfo>() {
    /**
     * A name's position in this table is the index that selectName returns, so the order must
     * match the when branches in fromJson: "mac" is 0 and "msg3" is 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mac",
            "contract", "user_name", "score", "total_player", "rank", "top_score", "result", "round_id", "step", "status", "round_name", "title", "msg", "msg1", "msg2", "msg3")

    /**
     * One adapter serves all seventeen properties because each one is a String?, and it returns
     * null for a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, EmptySetUtils.emptySet(), "mac")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareCustomerInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GamePlayOrShareCustomerInfo"})"

    override fun fromJson(reader: JsonReader): GamePlayOrShareCustomerInfo {
        var mac: String? = null
        var contract: String? = null
        var userName: String? = null
        var score: String? = null
        var totalPlayer: String? = null
        var rank: String? = null
        var top_score: String? = null
        var result: String? = null
        var round_id: String? = null
        var step: String? = null
        var status: String? = null
        var round_name: String? = null
        var title: String? = null
        var msg: String? = null
        var msg1: String? = null
        var msg2: String? = null
        var msg3: String? = null
        // Starts with all 32 bits set, and each key read clears its own bit. A bit still set among
        // the low seventeen means that parameter takes its default. For example, an object holding
        // only "mac" and "score" ends at 0xFFFFFFF6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value wins, because each read simply
                    // overwrites the local.
                    mac = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    contract = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    totalPlayer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    rank = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so {"rank": null}
                    // yields rank == null rather than the default "0".
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    top_score = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    round_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    step = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    round_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    msg1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    msg2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    msg3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the whole value of the unrecognised key, including any nested object
                    // or array, so the next selectName starts at a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the object is fully read before either constructor runs.
        reader.endObject()
        // All seventeen fields present: call the primary constructor directly.
        return if (mask0 == 0xfffe0000.toInt()) {
            // 0xFFFE0000 is -1 with the low seventeen bits cleared, so no Kotlin default applies
            // on this path.
            GamePlayOrShareCustomerInfo(
              mac,
              contract,
              userName,
              score,
              totalPlayer,
              rank,
              top_score,
              result,
              round_id,
              step,
              status,
              round_name,
              title,
              msg,
              msg1,
              msg2,
              msg3
            )
        } else {
            // Fetches the constructor Kotlin generates for default parameters: seventeen Strings,
            // then an Int mask, then a DefaultConstructorMarker. It is cached in constructorRef,
            // so the reflection runs once per adapter.
            val localConstructor = this.constructorRef ?: GamePlayOrShareCustomerInfo::
                    class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in mask0 makes the constructor ignore the argument passed for that
            // parameter and use the declared default instead. With only "mac" read, the other
            // sixteen properties become "" or "0". The marker is passed as null.
            localConstructor.newInstance(
                    mac,
                    contract,
                    userName,
                    score,
                    totalPlayer,
                    rank,
                    top_score,
                    result,
                    round_id,
                    step,
                    status,
                    round_name,
                    title,
                    msg,
                    msg1,
                    msg2,
                    msg3,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Emits the names in the same order as the options table. A null property goes to the nullable
     * adapter, and whether it is written as null or left out depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareCustomerInfo?) {
        if (value_ == null) {
            // A null top-level value is refused here rather than written as JSON null. The
            // nullSafe() wrapper named in the message covers that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mac")
        nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("contract")
        nullableStringAdapter.toJson(writer, value_.contract)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("total_player")
        nullableStringAdapter.toJson(writer, value_.totalPlayer)
        writer.name("rank")
        nullableStringAdapter.toJson(writer, value_.rank)
        writer.name("top_score")
        nullableStringAdapter.toJson(writer, value_.top_score)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("round_id")
        nullableStringAdapter.toJson(writer, value_.round_id)
        writer.name("step")
        nullableStringAdapter.toJson(writer, value_.step)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("round_name")
        nullableStringAdapter.toJson(writer, value_.round_name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg1")
        nullableStringAdapter.toJson(writer, value_.msg1)
        writer.name("msg2")
        nullableStringAdapter.toJson(writer, value_.msg2)
        writer.name("msg3")
        nullableStringAdapter.toJson(writer, value_.msg3)
        writer.endObject()
    }
}
