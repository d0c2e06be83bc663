/*
 * Reads and writes EpisodeHistoryResponse as JSON with six string keys, five nullable and
 * chapter_id required to be non-null. fromJson reads the object once, keeping each value and
 * clearing one mask bit per key seen, and rejects an explicit null for chapter_id. If all six keys
 * appeared it calls the constructor directly. Otherwise the mask goes to a cached default-argument
 * constructor, which supplies defaults for the missing keys. toJson writes all six keys in the
 * same order as the options.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "chapter_id",
      "duration", "timeplayed", "movie_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  /**
   * A separate non-null adapter is used so that chapterId is never written or read as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chapterId")

  @Volatile
  private var constructorRef: Constructor<EpisodeHistoryResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EpisodeHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): EpisodeHistoryResponse {
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    var result: String? = null
    var message: String? = null
    var chapterId: String? = null
    var duration: String? = null
    var timePlayed: String? = null
    var movieId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped with its value, so extra server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null is kept as null instead of the "" default, because the bit is cleared
        // anyway.
        0 -> { result = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
        1 -> { message = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
        2 -> {
          // A JSON null here fails the whole read with the JSON key and reader path; the bit is
          // cleared only after a non-null value.
          chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
              "chapter_id", reader)
          mask = mask and 0x00000004.inv() }
        3 -> { duration = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000008.inv() }
        4 -> { timePlayed = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000010.inv() }
        5 -> { movieId = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000020.inv() }
      }
    }
    reader.endObject()
    // -64 means all six low bits were cleared. Example: with "msg" and "movie_id" missing, bits 1
    // and 5 stay set, so the mask is -30 and the reflective path is taken.
    return if (mask == -64) {
      EpisodeHistoryResponse(
          result = result,
          message = message,
          chapterId = chapterId as String,
          duration = duration,
          timePlayed = timePlayed,
          movieId = movieId
      )
    } else {
      // Missing properties are filled with their defaults by the synthetic constructor
      val localConstructor = this.constructorRef ?: EpisodeHistoryResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
      // A missing chapter_id reaches here as null with bit 2 set, and the constructor replaces it
      // with its "" default.
      localConstructor.newInstance(
          result,
          message,
          chapterId,
          duration,
          timePlayed,
          movieId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EpisodeHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("chapter_id")
    stringAdapter.toJson(writer, value_.chapterId)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("timeplayed")
    nullableStringAdapter.toJson(writer, value_.timePlayed)
    writer.name("movie_id")
    nullableStringAdapter.toJson(writer, value_.movieId)
    writer.endObject()
  }
}
