/*
 * Converts GameInfoResponse to and from a JSON object with keys code, msg and data, passing each
 * value to a Moshi adapter fetched once at construction. fromJson uses a bitmask to record which
 * keys appeared. If all three did, it calls the plain constructor; otherwise it calls Kotlin's
 * defaults constructor, which is found by reflection and cached. toJson writes the three keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import utils.EmptySetUtils
import java.lang.reflect.Constructor

class GameInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameInfoResponse>() {

    /**
     * This order sets the indices that selectName returns, and the branches in fromJson match them
     * as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "msg",
        "data",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        EmptySetUtils.emptySet(),
        "code",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        EmptySetUtils.emptySet(),
        "msg",
    )
    private val nullableDataAdapter: JsonAdapter<GameInfoResponse.Data?> = moshi.adapter(
        GameInfoResponse.Data::class.java,
        EmptySetUtils.emptySet(),
        "data",
    )

    /**
     * Holds the result of the reflective lookup so that only the first incomplete response pays
     * for it.
     */
    @Volatile
    private var constructorRef: Constructor<GameInfoResponse>? = null

    /**
     * 38 is the exact result length: 21 for the prefix, 16 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GameInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GameInfoResponse {
        var code: Int? = null
        var msg: String? = null
        var data: GameInfoResponse.Data? = null
        // Every bit starts set, and each key read clears its own bit, so a key sent as explicit
        // null counts as present and stays null rather than taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys were present.
        return if (mask0 == 0xfffffff8.toInt()) {
            GameInfoResponse(
                code,
                msg,
                data,
            )
        } else {
            val localConstructor = this.constructorRef ?:
                    GameInfoResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        GameInfoResponse.Data::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Bits still set in mask0 select declared defaults: for {"code":1}, mask0 is
            // 0xfffffffe, so code is 1, msg is an empty string and data is a fresh Data.
            localConstructor.newInstance(
                code,
                msg,
                data,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
