/*
 * Maps a JSON object to GamePlayOrShareQuestion and back with Moshi. fromJson matches each key
 * against the options table, reads its value with a shared String, Answer-list or
 * GamePlayOrShareCustomerInfo adapter, and clears one mask bit per key seen. The mask then decides
 * whether to call the constructor directly or, by reflection, the constructor that fills in
 * declared defaults. toJson writes the same nine keys in a fixed order.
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

class GamePlayOrShareQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GamePlayOrShareQuestion>() {
    /**
     * fromJson's when branches and mask bits follow this index order: step is 0 and customerinfo
     * is 8, so inserting a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "question_name",
        "round_name", "max_dice", "round_id", "time", "list_answer", "list_answerv2",
        "customerinfo")

    /**
     * One nullable String adapter serves all six text fields in both directions; the "step"
     * argument only names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "step")

    private val listAnswerAdapter: JsonAdapter<List<GamePlayOrShareQuestion.Answer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GamePlayOrShareQuestion.Answer::class.java), emptySet(), "listAnswer")

    private val customerInfoAdapter: JsonAdapter<GamePlayOrShareCustomerInfo> =
        moshi.adapter(GamePlayOrShareCustomerInfo::class.java, emptySet(), "customerInfo")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareQuestion>? = null

    override fun fromJson(reader: JsonReader): GamePlayOrShareQuestion {
        var step: String? = null
        var questionName: String? = null
        var roundName: String? = null
        var maxDice: String? = null
        var roundId: String? = null
        var time: String? = null
        var listAnswer: List<GamePlayOrShareQuestion.Answer>? = null
        var listAnswerV2: List<GamePlayOrShareQuestion.Answer>? = null
        var customerInfo: GamePlayOrShareCustomerInfo? = null
        // Bit i is cleared when option i is read, so a bit still set marks a missing key; starting
        // at -1 means every bit starts set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the property's
                    // default instead of falling back to it; a repeated key overwrites the earlier
                    // value.
                    step = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    questionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    roundName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    maxDice = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    roundId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    time = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    listAnswer = listAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    listAnswerV2 = listAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // Unlike the text and list fields, a null customerinfo value fails the parse
                    // with an exception naming both the property and the JSON key.
                    customerInfo = customerInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("customerInfo", "customerinfo", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all nine keys read, bits 0 to 8 are clear and mask0 equals 0xfffffe00; customerInfo
        // cannot be null here because key 8 was read and checked.
        if (mask0 == 0xfffffe00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GamePlayOrShareQuestion(
                step = step,
                question_name = questionName,
                round_name = roundName,
                max_dice = maxDice,
                round_id = roundId,
                time = time,
                listAnswer = listAnswer as List<GamePlayOrShareQuestion.Answer>?,
                listAnswerV2 = listAnswerV2 as List<GamePlayOrShareQuestion.Answer>?,
                customerInfo = customerInfo!!
            )
        } else {
            // A key was missing. For example, no "time" leaves bit 5 set, so mask0 is 0xfffffe20.
            // This constructor takes the nine fields, the int mask and a marker, and uses time's
            // declared default while keeping the passed values for the rest.
            val localConstructor: Constructor<GamePlayOrShareQuestion> = this.constructorRef ?:
            GamePlayOrShareQuestion::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                GamePlayOrShareCustomerInfo::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // The trailing null fills the marker parameter; customerInfo may be null here when its
            // key was absent, leaving its default to the constructor.
            return localConstructor.newInstance(
                step,
                questionName,
                roundName,
                maxDice,
                roundId,
                time,
                listAnswer,
                listAnswerV2,
                customerInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including keys whose value is null, in the same order
        // as the options table.
        writer.beginObject()
        writer.name("step")
        stringAdapter.toJson(writer, value_.step)

        writer.name("question_name")
        stringAdapter.toJson(writer, value_.question_name)

        writer.name("round_name")
        stringAdapter.toJson(writer, value_.round_name)

        writer.name("max_dice")
        stringAdapter.toJson(writer, value_.max_dice)

        writer.name("round_id")
        stringAdapter.toJson(writer, value_.round_id)

        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("list_answer")
        listAnswerAdapter.toJson(writer, value_.listAnswer)

        writer.name("list_answerv2")
        listAnswerAdapter.toJson(writer, value_.listAnswerV2)

        writer.name("customerinfo")
        customerInfoAdapter.toJson(writer, value_.customerInfo)

        writer.endObject()
    }

    /**
     * Capacity 45 is the label's exact length: 21 prefix characters, 23 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareQuestion").append(')')
    }
}
