/*
 * Reads and writes GamePlayOrShareTopRank.TopUser.User, which holds three nullable strings under
 * the keys no, user and contract. It uses the same mask scheme as the TopUser adapter. Each key
 * read clears a bit; a full set goes through the plain constructor, and anything missing goes
 * through a cached reflective constructor that fills in defaults.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareTopRank_TopUser_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareTopRank.TopUser.User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("no", "user", "contract")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "no")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareTopRank.TopUser.User>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GamePlayOrShareTopRank.TopUser.User" +
            ')'

    override fun fromJson(reader: JsonReader): GamePlayOrShareTopRank.TopUser.User {
        var no: String? = null
        var user: String? = null
        var contract: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    no = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    user = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    contract = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFF8 means all three bits 0x1, 0x2 and 0x4 were cleared. A key present with JSON
        // null still counts, so the null replaces any default.
        if (mask0 == 0xFFFF_FFF8.toInt()) {
            return GamePlayOrShareTopRank.TopUser.User(
                        no = no,
                        user = user,
                        contract = contract
                    )
        } else {
            val localConstructor: Constructor<GamePlayOrShareTopRank.TopUser.User> =
                    this.constructorRef ?:
                    GamePlayOrShareTopRank.TopUser.User::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"user":"x"} leaves mask0 at 0xFFFF_FFFD, so no and contract take the
            // constructor's defaults while user is x.
            return localConstructor.newInstance(no, user, contract, 0, false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: GamePlayOrShareTopRank.TopUser.User?) {
        // Null input is rejected rather than written; callers that need null support wrap the
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no")
        nullableStringAdapter.toJson(writer, value.no)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value.user)
        writer.name("contract")
        nullableStringAdapter.toJson(writer, value.contract)
        writer.endObject()
    }
}
