/*
 * Reads and writes GamePlayOrShareLogin as a JSON object with five nullable string fields.
 * fromJson walks the object once. It stores each known field and clears that field's bit in a
 * mask. It then builds the object directly, or through the constructor that fills defaults for the
 * fields whose bits are still set. toJson writes all five names in a fixed order. The cached
 * constructor is the only state kept between calls.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareLoginJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareLogin>() {
    /**
     * Positions in this list are the indexes selectName returns, so they must stay aligned with
     * the when branches 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "channel_stream",
	    "channel_url", "room")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "result")

    /**
     * Looked up on the first parse that misses a key and reused after that; volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareLogin>? = null

    override fun toString(): String = buildString(42) {
	append("GeneratedJsonAdapter(").append("GamePlayOrShareLogin").append(')')
    }

    override fun fromJson(reader: JsonReader): GamePlayOrShareLogin {
	var result: String? = null
	var msg: String? = null
	var channelStream: String? = null
	var channelUrl: String? = null
	var room: String? = null
	// Starts with every bit set. A key that is present clears its bit even when its value is null,
	// so an explicit null is kept instead of being replaced by a default.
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
		2 -> {
		    channelStream = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000004.inv()
		}
		3 -> {
		    channelUrl = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000008.inv()
		}
		4 -> {
		    room = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000010.inv()
		}
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys appeared; if only
	// room is absent, the mask ends as 0xfffffff0 and the defaults path runs.
	if (mask == 0xffffffe0.toInt()) {
	    // All parameters with defaults are set, invoke the constructor directly
	    return GamePlayOrShareLogin(
		result = result,
		msg = msg,
		channelStream = channelStream,
		channelUrl = channelUrl,
		room = room
	    )
	}
	// Reflectively invoke the synthetic defaults constructor
	val localConstructor: Constructor<GamePlayOrShareLogin> = this.constructorRef ?:
	GamePlayOrShareLogin::class.java.getDeclaredConstructor(String::class.java,
		String::class.java, String::class.java, String::class.java, String::class.java,
		Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
	return localConstructor.newInstance(
	    result,
	    msg,
	    channelStream,
	    channelUrl,
	    room,
	    mask,
	    null
	)
    }

    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareLogin?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("result")
	nullableStringAdapter.toJson(writer, value_.result)
	writer.name("msg")
	nullableStringAdapter.toJson(writer, value_.msg)
	writer.name("channel_stream")
	nullableStringAdapter.toJson(writer, value_.channelStream)
	writer.name("channel_url")
	nullableStringAdapter.toJson(writer, value_.channelUrl)
	writer.name("room")
	nullableStringAdapter.toJson(writer, value_.room)
	writer.endObject()
    }
}
