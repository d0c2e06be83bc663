/*
 * Converts GamePlayOrShareLogout to and from a JSON object with result and msg. fromJson clears
 * one mask bit per key it finds and skips unknown keys. It calls the plain constructor when both
 * keys appeared. Otherwise it passes the mask to the defaults constructor, so missing fields take
 * their empty-string defaults. toJson throws on a null value and writes both fields.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareLogoutJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareLogout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareLogout>? = null

    /**
     * 43 is the exact length of the text built here: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
	append("GeneratedJsonAdapter(").append("GamePlayOrShareLogout").append(')')
    }

    override fun fromJson(reader: JsonReader): GamePlayOrShareLogout {
	var result: String? = null
	var msg: String? = null
	var mask = -1
	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		0 -> {
		    result = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000001.inv()
		}
		1 -> {
		    msg = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000002.inv()
		}
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// 0xfffffffc means bits 0 and 1 are cleared, so both keys were present; JSON holding only msg
	// leaves 0xfffffffd, and result becomes its default.
	if (mask == 0xfffffffc.toInt()) {
	    // All parameters with defaults are set, invoke the constructor directly
	    return GamePlayOrShareLogout(
		result = result,
		msg = msg
	    )
	}
	// Reflectively invoke the synthetic defaults constructor
	val localConstructor: Constructor<GamePlayOrShareLogout> = this.constructorRef ?:
	GamePlayOrShareLogout::class.java.getDeclaredConstructor(String::class.java,
		String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	    this.constructorRef = it }
	// Bit 0 of mask maps to result and bit 1 to msg, matching the order of the constructor's
	// parameters.
	return localConstructor.newInstance(
	    result,
	    msg,
	    mask,
	    null
	)
    }

    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareLogout?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("result")
	nullableStringAdapter.toJson(writer, value_.result)
	writer.name("msg")
	nullableStringAdapter.toJson(writer, value_.msg)
	writer.endObject()
    }
}
