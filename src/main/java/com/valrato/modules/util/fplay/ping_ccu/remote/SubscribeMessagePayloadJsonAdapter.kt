/*
 * Converts SubscribeMessagePayload to and from a JSON object. fromJson walks the keys, maps each
 * one through options to an index, reads its value with the matching nullable adapter and clears
 * that index's bit in mask0. If all nine keys were seen, it calls the constructor directly.
 * Otherwise it uses reflection to call the constructor that takes the mask and applies the Kotlin
 * defaults for unset parameters, and caches that lookup in constructorRef. toJson writes the nine
 * keys in a fixed order.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload.Data
import java.lang.reflect.Constructor

class SubscribeMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeMessagePayload>() {

  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: Options = Options.of("action", "chapter_id", "code", "data",
      "device_event_time", "episode_id", "item_id", "playlist_id", "created_time")

  /**
   * One adapter serves all six string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java,
      emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deviceEventTime")

  /**
   * Volatile so other threads see a stored constructor; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SubscribeMessagePayload>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscribeMessagePayload)"

  override fun fromJson(reader: JsonReader): SubscribeMessagePayload {
    reader.beginObject()
    // All bits start set, and reading key index i clears bit i, so any bit still set marks a
    // parameter that takes its default.
    var mask0 = -1
    var action: String? = null
    var chapterId: String? = null
    var code: String? = null
    var data: Data? = null
    var deviceEventTime: Int? = null
    var episodeId: String? = null
    var itemId: String? = null
    var playlistId: String? = null
    var createdTime: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0; each later branch clears the bit of its own index, up to bit
          // 8 for created_time.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          chapterId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceEventTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          episodeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          playlistId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          createdTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means bits 0 through 8 are all clear, that is, every key appeared. Example: an
    // object lacking only "code" leaves bit 2 set, giving 0xfffffe04, so it takes the reflective
    // path.
    return if (mask0 == 0xfffffe00.toInt()) {
      SubscribeMessagePayload(
        action = action,
        chapterId = chapterId,
        code = code,
        `data` = data,
        deviceEventTime = deviceEventTime,
        episodeId = episodeId,
        itemId = itemId,
        playlistId = playlistId,
        createdTime = createdTime
      )
    } else {
      // The nine property types, then an Int mask and the marker type, must match the class's
      // defaults-aware constructor exactly, or the lookup throws.
      val localConstructor: Constructor<SubscribeMessagePayload> = this.constructorRef ?:
          SubscribeMessagePayload::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Data::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Passes mask0 so that set bits select defaults, and null for the marker argument.
      localConstructor.newInstance(action, chapterId, code, data, deviceEventTime, episodeId, itemId,
          playlistId, createdTime, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SubscribeMessagePayload?) {
    // A null payload is rejected rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("chapter_id")
    nullableStringAdapter.toJson(writer, value.chapterId)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.name("device_event_time")
    nullableIntAdapter.toJson(writer, value.deviceEventTime)
    writer.name("episode_id")
    nullableStringAdapter.toJson(writer, value.episodeId)
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value.itemId)
    writer.name("playlist_id")
    nullableStringAdapter.toJson(writer, value.playlistId)
    writer.name("created_time")
    nullableIntAdapter.toJson(writer, value.createdTime)
    writer.endObject()
  }
}
