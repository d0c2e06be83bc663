/*
 * Converts GamePlayOrShareUserAnswerBody to and from a JSON object with six string keys. fromJson
 * walks the object once, storing each known value in a local and clearing that key's bit in mask0.
 * Unknown keys are skipped, and null values throw. After endObject, the mask decides between two
 * constructors: the plain one when every key was seen, or Kotlin's default-argument constructor,
 * which fills absent fields with their empty defaults. That constructor is looked up reflectively
 * on first need and kept in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.gameplayorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareUserAnswerBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GamePlayOrShareUserAnswerBody>() {
  /**
   * selectName returns an index into this list, and that index matches the bit each branch clears:
   * index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round_id", "type_id",
      "answer_id", "detail", "value", "status")

  /**
   * One String adapter serves all six fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roundId")

  @Volatile
  private var constructorRef: Constructor<GamePlayOrShareUserAnswerBody>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GamePlayOrShareUserAnswerBody").append(')')
     }

  override fun fromJson(reader: JsonReader): GamePlayOrShareUserAnswerBody {
    reader.beginObject()
    var roundId: String? = null
    var typeId: String? = null
    var answerId: String? = null
    var detail: String? = null
    var value: String? = null
    var status: String? = null
    // Bits 0 to 5 track round_id through status, and a set bit means that key has not been read
    // yet.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId",
              "round_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId",
              "type_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
              "answer_id", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six bits cleared, -1 has its low six bits off, which is -64. For example, reading
    // only round_id and status gives -1 & ~1 & ~32 = -34, so the else branch runs.
    return if (mask0 == -64) {
      GamePlayOrShareUserAnswerBody(
        roundId = roundId!!,
        typeId = typeId!!,
        answerId = answerId!!,
        detail = detail!!,
        value = value!!,
        status = status!!
      )
    } else {
      val localConstructor = constructorRef ?:
          GamePlayOrShareUserAnswerBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          constructorRef = it }
      // The nulls for unread fields are replaced by their defaults because their mask bits are
      // still set. The final null fills the marker parameter.
      localConstructor.newInstance(
          roundId,
          typeId,
          answerId,
          detail,
          value,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GamePlayOrShareUserAnswerBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nothing is left out on output, so empty strings are written as they are.
    writer.beginObject()
    writer.name("round_id")
    stringAdapter.toJson(writer, value_.roundId)
    writer.name("type_id")
    stringAdapter.toJson(writer, value_.typeId)
    writer.name("answer_id")
    stringAdapter.toJson(writer, value_.answerId)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
