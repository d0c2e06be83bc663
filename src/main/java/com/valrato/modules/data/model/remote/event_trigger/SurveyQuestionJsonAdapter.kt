/*
 * Converts a survey question JSON object to and from SurveyQuestion through Moshi. Reading visits
 * each key once, matches it against the six names in options, decodes the value with one of three
 * delegate adapters and clears that key's bit in a mask. The mask then picks either the plain
 * constructor or the cached defaults constructor. Writing emits the same six keys in the same
 * order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestion>() {
  /**
   * Order matters: selectName returns the index in this list, so name i pairs with case i in
   * fromJson and with bit i of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "question_id",
      "text",
      "description",
      "multiple",
      "position",
      "options"
  )

  /**
   * One adapter serves all four string keys; the last argument only labels the field in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "questionId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiple")

  private val nullableListOfSurveyOptionAdapter: JsonAdapter<List<SurveyOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyOption::class.java),
      emptySet(), "options")

  /**
   * Looked up on first need and reused; two threads racing on the first call each store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestion>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SurveyQuestion").append(')')
  }

  override fun fromJson(reader: JsonReader): SurveyQuestion {
    var questionId: String? = null
    var text: String? = null
    var description: String? = null
    var multiple: Boolean? = null
    var position: String? = null
    var options: List<SurveyOption>? = null
    // All bits set means every parameter still needs its default. A key that is read clears its
    // bit even when its value is JSON null, so an explicit null is kept, not replaced.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          multiple = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          options = nullableListOfSurveyOptionAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning all six keys appeared. Example: only
    // question_id and text give -1 & ~1 & ~2 = -4, so bits 2 to 5 stay set and the constructor
    // defaults description, multiple, position and options.
    if (mask0 == -64) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestion(
          questionId = questionId,
          text = text,
          description = description,
          multiple = multiple,
          position = position,
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor_0: Constructor<SurveyQuestion> =
          this.constructorRef ?:
          SurveyQuestion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The final null fills the marker parameter, which only makes this constructor's signature
      // distinct.
      return localConstructor_0.newInstance( questionId, text, description, multiple, position,
          options, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null property goes to the nullable adapter as JSON null; the writer may then drop that key
    // unless it serializes nulls.
    writer.name("question_id")
    nullableStringAdapter.toJson(writer, value_.questionId)

    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("multiple")
    nullableBooleanAdapter.toJson(writer, value_.multiple)

    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)

    writer.name("options")
    nullableListOfSurveyOptionAdapter.toJson(writer, value_.options)

    writer.endObject()
  }
}
