/*
 * Maps a JSON object to GamePlayOrShareQuestion.Answer and back with Moshi. Each of the seven
 * known keys clears one mask bit. A fully populated object goes straight to the constructor, and
 * any missing key sends construction through a cached reflective constructor that applies declared
 * defaults. toJson always writes all seven keys.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareQuestion_AnswerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamePlayOrShareQuestion.Answer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "value", "percent",
      "status", "answer_id", "isUserSelected", "isCorrectAnswer")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "detail")

  /**
   * This Boolean adapter is non-null, and in fromJson the elvis checks turn a JSON null for either
   * flag into an exception instead of passing it on.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isUserSelected")

  @Volatile
  private var constructorRef: Constructor<GamePlayOrShareQuestion.Answer>? = null

  override fun fromJson(reader: JsonReader): GamePlayOrShareQuestion.Answer {
    var detail: String? = null
    var value: String? = null
    var percent: String? = null
    var status: String? = null
    var answerId: String? = null
    // The false start value is passed on when the key is absent, but the constructor then uses the
    // declared default because bit 5 is still set.
    var isUserSelected: Boolean? = false
    var isCorrectAnswer: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit null is kept, clearing
          // the bit just as a real string would.
          detail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          percent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          answerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isUserSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isUserSelected", "isUserSelected", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isCorrectAnswer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isCorrectAnswer", "isCorrectAnswer", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all seven keys clears bits 0 to 6, giving 0xffffff80; the !! calls cannot fail
    // because both flags start as false and never receive null.
    if (mask0 == 0xffffff80.toInt()) {
      return GamePlayOrShareQuestion.Answer(
        detail = detail,
        value = value,
        percent = percent,
        status = status,
        answer_id = answerId,
        isUserSelected = isUserSelected!!,
        isCorrectAnswer = isCorrectAnswer!!
      )
    } else {
      // For example, JSON without isCorrectAnswer leaves bit 6 set, so mask0 is 0xffffffc0. This
      // constructor takes the five strings, two primitive booleans, the mask and a marker.
      val localConstructor: Constructor<GamePlayOrShareQuestion.Answer> = this.constructorRef ?:
          GamePlayOrShareQuestion.Answer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Reflection unboxes the Boolean values to match the primitive parameters, and the final
      // null fills the marker slot.
      return localConstructor.newInstance(
          detail,
          value,
          percent,
          status,
          answerId,
          isUserSelected,
          isCorrectAnswer,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GamePlayOrShareQuestion.Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in option order, and string fields are passed to the adapter even when
    // null.
    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)

    writer.name("value")
    stringAdapter.toJson(writer, value_.value)

    writer.name("percent")
    stringAdapter.toJson(writer, value_.percent)

    writer.name("status")
    stringAdapter.toJson(writer, value_.status)

    writer.name("answer_id")
    stringAdapter.toJson(writer, value_.answer_id)

    writer.name("isUserSelected")
    booleanAdapter.toJson(writer, value_.isUserSelected)

    writer.name("isCorrectAnswer")
    booleanAdapter.toJson(writer, value_.isCorrectAnswer)

    writer.endObject()
  }

  /**
   * 52 is the label's exact length: 21 prefix characters, 30 for the nested class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GamePlayOrShareQuestion.Answer").append(')') }
}
