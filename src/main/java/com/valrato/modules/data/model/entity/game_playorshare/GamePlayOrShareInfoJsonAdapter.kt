/*
 * Converts GamePlayOrShareInfo to and from JSON with Moshi. fromJson walks the object key by key,
 * keeps each value in a local and clears one mask bit per key seen. It then calls the primary
 * constructor when all six keys arrived. Otherwise it calls the Kotlin default-arguments
 * constructor, so absent keys take their declared defaults. That reflective constructor is looked
 * up once and cached in constructorRef.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareInfo>() {
    /**
     * Key order here fixes the indexes selectName returns and the when branches match, so 0 is
     * result and 5 is menu_games.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "user_name", "game_name", "subtitle_game", "menu_games")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * Built for List<GameMenu>, so Moshi resolves the element adapter for GameMenu.
     */
    private val nullableListOfGameMenuAdapter: JsonAdapter<List<GamePlayOrShareInfo.GameMenu>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GamePlayOrShareInfo.GameMenu::class.java), emptySet(), "menuGames")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GamePlayOrShareInfo)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GamePlayOrShareInfo {
        // Each bit still set marks a field that was absent and takes its default
        var mask = -1
        // Locals start at null, not the property defaults; a key sent as JSON null still clears
        // its bit, so the object keeps null instead of the empty string.
        var result: String? = null
        var msg: String? = null
        var userName: String? = null
        var gameName: String? = null
        var subtitleGame: String? = null
        var menuGames: List<GamePlayOrShareInfo.GameMenu>? = null

        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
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
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    gameName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    subtitleGame = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    menuGames = nullableListOfGameMenuAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }

        }

        reader.endObject()

        // All six low bits cleared means every key appeared: -1 masked by 0xfe, 0xfd, 0xfb, 0xf7,
        // 0xef and 0xdf leaves 0xffffffc0.
        return if (mask == 0xffffffc0.toInt()) {
            GamePlayOrShareInfo(
                result = result,
                msg = msg,
                userName = userName,
                gameName = gameName,
                subtitleGame = subtitleGame,
                menuGames = menuGames
            )
        } else {
            // Parameters are the six properties, the Int mask and DefaultConstructorMarker; with
            // only result and msg present the mask is 0xfffffffc, so the remaining four properties
            // get their defaults.
            val localConstructor: Constructor<GamePlayOrShareInfo> =
                this.constructorRef ?: GamePlayOrShareInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it

                    }
            return localConstructor.newInstance(
                result, msg,
                userName, gameName,
                subtitleGame, menuGames,
                mask, null
            )
        }
    }

    /**
     * Writes all six keys in a fixed order; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("game_name")
        nullableStringAdapter.toJson(writer, value_.gameName)
        writer.name("subtitle_game")
        nullableStringAdapter.toJson(writer, value_.subtitleGame)
        writer.name("menu_games")
        nullableListOfGameMenuAdapter.toJson(writer, value_.menuGames)
        writer.endObject()
    }
}
