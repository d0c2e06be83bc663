/*
 * Converts GamePlayOrShareTopRank to and from JSON. String fields go through one String adapter,
 * and the "top_users" object goes through a TopUser adapter from the same Moshi. fromJson accepts
 * keys in any order, skips unknown ones, and tracks in a five-bit mask which known keys appeared.
 * When all five appear it calls the constructor directly. Otherwise it calls the default-argument
 * constructor, so absent keys take the class's defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareTopRankJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareTopRank>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "award", "award_header",
        "top_users")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "result")

    private val nullableTopUserAdapter: JsonAdapter<GamePlayOrShareTopRank.TopUser?> =
        moshi.adapter(GamePlayOrShareTopRank.TopUser::class.java, emptySet(), "topUsers")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareTopRank>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareTopRank").append(')')
    }

    override fun fromJson(reader: JsonReader): GamePlayOrShareTopRank {
        var result: String? = null
        var msg: String? = null
        var award: String? = null
        var awardHeader: String? = null
        var topUsers: GamePlayOrShareTopRank.TopUser? = null
        // Bits 0 to 4 follow the options order: result, msg, award, award_header, top_users. A key
        // that is present but null still clears its bit, so "msg": null gives a null msg rather
        // than the empty-string default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    award = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    awardHeader = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    topUsers = nullableTopUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed whole, including any nested objects, so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits are cleared. If only "result" and "top_users" are
        // present the mask is 0xffffffee, which leaves bits 1 to 3 set, so msg, award and
        // awardHeader get their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GamePlayOrShareTopRank(
                result = result,
                msg = msg,
                award = award,
                awardHeader = awardHeader,
                topUsers = topUsers,
            )
        } else {
            val localConstructor: Constructor<GamePlayOrShareTopRank> = this.constructorRef ?:
                GamePlayOrShareTopRank::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    GamePlayOrShareTopRank.TopUser::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask decides which arguments are replaced by defaults, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                result,
                msg,
                award,
                awardHeader,
                topUsers,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written; wrapping this adapter with nullSafe() is what allows
     * null.
     */
    override fun toJson(writer: JsonWriter, value: GamePlayOrShareTopRank?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("award")
        nullableStringAdapter.toJson(writer, value.award)
        writer.name("award_header")
        nullableStringAdapter.toJson(writer, value.awardHeader)
        writer.name("top_users")
        nullableTopUserAdapter.toJson(writer, value.topUsers)
        writer.endObject()
    }
}
