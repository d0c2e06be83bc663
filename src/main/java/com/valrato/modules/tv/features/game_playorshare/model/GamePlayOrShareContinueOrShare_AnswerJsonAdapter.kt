/*
 * Converts between JSON objects and GamePlayOrShareContinueOrShare.Answer using Moshi's streaming
 * reader and writer. fromJson keeps each value read in a local variable and clears one mask bit
 * per property it reads. When the object ends, the mask decides whether to call the plain
 * constructor or a defaults constructor found by reflection and cached. toJson writes all eight
 * properties in a fixed order.
 */
package com.valrato.modules.tv.features.game_playorshare.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GamePlayOrShareContinueOrShare_AnswerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamePlayOrShareContinueOrShare.Answer>() {
  /**
   * The order here fixes the index that selectName returns in fromJson, from 0 for status to 7 for
   * timeCountDown, and each index owns the mask bit 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "percent", "value",
      "detail", "answer_id", "isMaxVote", "isSelected", "timeCountDown")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Asks for the boxed Boolean type, so isMaxVote and isSelected can carry null like the nullable
   * locals they fill.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMaxVote")

  /**
   * Filled the first time fromJson takes the reflective path and reused after that; it is volatile
   * so other threads see the stored lookup.
   */
  @Volatile
  private var constructorCache: Constructor<GamePlayOrShareContinueOrShare.Answer>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GamePlayOrShareContinueOrShare.Answer").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GamePlayOrShareContinueOrShare.Answer {
    var status: String? = null
    var percent: String? = null
    var value: String? = null
    var detail: String? = null
    var answerId: String? = null
    var isMaxVote: Boolean? = null
    var isSelected: Boolean? = null
    var timeCountDown: String? = null
    // All bits start set, and a low bit that stays set means that key was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is an explicit null, so the property
          // becomes null instead of taking its default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          percent = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          detail = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          answerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          isMaxVote = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          isSelected = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          timeCountDown = stringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // The low eight bits are all clear only when all eight keys appeared. For example, JSON with
    // only status and value gives -1 and not 1 and not 4, which is 0xFFFFFFFA, so the else branch
    // runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GamePlayOrShareContinueOrShare.Answer(
          status,
          percent,
          value,
          detail,
          answerId,
          isMaxVote,
          isSelected,
          timeCountDown
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?:
          GamePlayOrShareContinueOrShare.Answer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it
        }
      // The mask is passed as the extra int argument, so each parameter whose bit is still set
      // takes its declared default, and the final null fills the marker parameter.
      return localConstructor.newInstance(
          status,
          percent,
          value,
          detail,
          answerId,
          isMaxVote,
          isSelected,
          timeCountDown,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: GamePlayOrShareContinueOrShare.Answer?) {
    // A null Answer is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("percent")
    stringAdapter.toJson(writer, value.percent)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("answer_id")
    stringAdapter.toJson(writer, value.answer_id)
    writer.name("isMaxVote")
    booleanAdapter.toJson(writer, value.isMaxVote)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.name("timeCountDown")
    stringAdapter.toJson(writer, value.timeCountDown)
    writer.endObject()
  }
}
