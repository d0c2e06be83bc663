/*
 * Converts a JSON object into a GamePlayOrShareTopRank.TopUser and back, mapping keys such as
 * game_id and user_list onto the model's properties. fromJson reads each known key and records in
 * a bit mask which keys appeared. It then picks either the plain constructor or a cached
 * reflective one that applies defaults. toJson writes all five keys in a fixed order and passes
 * the user list to a list adapter from the same Moshi instance.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareTopRank_TopUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareTopRank.TopUser>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_id", "game_begin",
            "title1", "title2", "user_list")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "gameId")

    private val nullableListOfUserAdapter:
            JsonAdapter<List<GamePlayOrShareTopRank.TopUser.User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GamePlayOrShareTopRank.TopUser.User::class.java), emptySet(), "userList")

    /**
     * This is filled on the first read that lacks a field and reused after that. Two threads may
     * both do the lookup, which only repeats the same reflective call.
     */
    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareTopRank.TopUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GamePlayOrShareTopRank.TopUser" +
            ')'

    override fun fromJson(reader: JsonReader): GamePlayOrShareTopRank.TopUser {
        var gameId: String? = null
        var gameBegin: String? = null
        var title1: String? = null
        var title2: String? = null
        var userList: List<GamePlayOrShareTopRank.TopUser.User>? = null
        // All bits start at 1, and each field read clears its own bit (game_id 0x1 through
        // user_list 0x10), so a set bit means the key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    gameBegin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    userList = nullableListOfUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFE0 is -1 with the five low bits cleared. It means every key was present, even
        // if some held null, so no defaults are needed.
        if (mask0 == 0xFFFF_FFE0.toInt()) {
            return GamePlayOrShareTopRank.TopUser(
                        gameId = gameId,
                        gameBegin = gameBegin,
                        title1 = title1,
                        title2 = title2,
						userList = userList
                    )
        } else {
            // Kotlin's default-argument constructor takes the five values, the mask and a marker.
            // A set mask bit makes it use that parameter's default instead of the value passed in.
            val localConstructor: Constructor<GamePlayOrShareTopRank.TopUser> =
                    this.constructorRef ?:
                    GamePlayOrShareTopRank.TopUser::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, java.util.List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only game_id and user_list leaves mask0 at 0xFFFF_FFEE, so
            // game_begin, title1 and title2 get their defaults.
            return localConstructor.newInstance(gameId, gameBegin, title1, title2, userList, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: GamePlayOrShareTopRank.TopUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        nullableStringAdapter.toJson(writer, value.gameId)
        writer.name("game_begin")
        nullableStringAdapter.toJson(writer, value.gameBegin)
        writer.name("title1")
        nullableStringAdapter.toJson(writer, value.title1)
        writer.name("title2")
        nullableStringAdapter.toJson(writer, value.title2)
        writer.name("user_list")
        nullableListOfUserAdapter.toJson(writer, value.userList)
        writer.endObject()
    }
}
