/*
 * Converts between JSON objects and GamePlayOrShareContinueOrShare with Moshi delegate adapters
 * fetched once in the constructor. fromJson reads each known key with its delegate, records in a
 * bitmask which keys appeared, and builds the object either through the primary constructor or,
 * when keys are missing, through a reflectively found defaults constructor so Kotlin defaults fill
 * the gaps. toJson writes the object back key by key.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo
import java.lang.reflect.Constructor

class GamePlayOrShareContinueOrShareJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamePlayOrShareContinueOrShare>() {
  /**
   * selectName returns a key's index in this list or -1, so this order must match the branches in
   * fromJson and the bit each one clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("step", "round_id", "round_name",
      "question_name", "max_dice", "time", "list_answer", "customerinfo")

  /**
   * One String adapter is shared by all six string keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "step")

  private val listOfAnswerAdapter: JsonAdapter<List<GamePlayOrShareContinueOrShare.Answer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GamePlayOrShareContinueOrShare.Answer::class.java), emptySet(), "listAnswer")

  private val customerInfoAdapter: JsonAdapter<GamePlayOrShareCustomerInfo?> =
      moshi.adapter(GamePlayOrShareCustomerInfo::class.java, emptySet(), "customerInfo")

  @Volatile
  private var constructorRef: Constructor<GamePlayOrShareContinueOrShare>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GamePlayOrShareContinueOrShare").append(')') }

  override fun fromJson(reader: JsonReader): GamePlayOrShareContinueOrShare {
    var step: String? = null
    var roundId: String? = null
    var roundName: String? = null
    var questionName: String? = null
    var maxDice: String? = null
    var time: String? = null
    var listAnswer: List<GamePlayOrShareContinueOrShare.Answer>? = null
    var customerInfo: GamePlayOrShareCustomerInfo? = null
    // Starts with every bit set; each key read clears its own bit, step 0x01 up to customerinfo
    // 0x80, so a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          step = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
          }
        1 -> {
          roundId = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
          }
        2 -> {
          roundName = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
          }
        3 -> {
          questionName = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
          }
        4 -> {
          maxDice = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
          }
        5 -> {
          time = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
          }
        6 -> {
          listAnswer = this.listOfAnswerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
          }
        7 -> {
          customerInfo = this.customerInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
          // drops its whole value, however nested, before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight fields present: no defaults needed.
    if (mask0 == 0xffffff00.toInt()) {
      // Values pass through even when null, so an explicit JSON null wins over the Kotlin default
      // here.
      return GamePlayOrShareContinueOrShare(
        step = step,
        roundId = roundId,
        roundName = roundName,
        questionName = questionName,
        maxDice = maxDice,
        time = time,
        listAnswer = listAnswer,
        customerInfo = customerInfo
      )
    }
    // The synthetic constructor takes the mask and a marker and uses the default for each
    // parameter whose bit is set. Example: with only step and time read, mask0 is 0xffffffde, so
    // roundId, roundName, questionName and maxDice become "", listAnswer emptyList() and
    // customerInfo a new GamePlayOrShareCustomerInfo().
    val localConstructor: Constructor<GamePlayOrShareContinueOrShare> =
        this.constructorRef ?: GamePlayOrShareContinueOrShare::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java,
        GamePlayOrShareCustomerInfo::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
        }
    return localConstructor.newInstance(
      step,
      roundId,
      roundName,
      questionName,
      maxDice,
      time,
      listAnswer,
      customerInfo,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GamePlayOrShareContinueOrShare?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Writes all eight keys in the same order as options, each with the adapter used to read it.
    writer.beginObject()
    writer.name("step")
    this.stringAdapter.toJson(writer, value_.step)
    writer.name("round_id")
    this.stringAdapter.toJson(writer, value_.roundId)
    writer.name("round_name")
    this.stringAdapter.toJson(writer, value_.roundName)
    writer.name("question_name")
    this.stringAdapter.toJson(writer, value_.questionName)
    writer.name("max_dice")
    this.stringAdapter.toJson(writer, value_.maxDice)
    writer.name("time")
    this.stringAdapter.toJson(writer, value_.time)
    writer.name("list_answer")
    this.listOfAnswerAdapter.toJson(writer, value_.listAnswer)
    writer.name("customerinfo")
    this.customerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.endObject()
  }
}
