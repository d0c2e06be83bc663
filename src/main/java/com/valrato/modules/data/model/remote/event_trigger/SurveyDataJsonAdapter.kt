/*
 * Converts SurveyData to and from JSON, mapping five snake_case keys onto the class's properties.
 * fromJson reads keys in any order, skips unknown ones, and clears one mask bit for each known key
 * it reads. If all five were read, it calls the plain constructor. Otherwise it passes the mask to
 * a reflected defaults constructor, which fills in the declared defaults of SurveyData. Nested
 * media and question values are delegated to Moshi's adapters for those types. toJson writes all
 * five keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class SurveyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyData>() {
    /**
     * Each index here (0 to 4) selects the when branch of the same number in fromJson, so
     * reordering one list means reordering the other.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "survey_id", "media", "total_questions", "questions")

    /**
     * This one String adapter is shared by type, survey_id and total_questions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableSurveyMediaAdapter: JsonAdapter<SurveyMedia?> =
            moshi.adapter(SurveyMedia::class.java, emptySet(), "media")

    /**
     * Built with a parameterized List<SurveyQuestion> type so that each element is decoded by the
     * adapter Moshi supplies for SurveyQuestion.
     */
    private val nullableListOfSurveyQuestionAdapter: JsonAdapter<List<SurveyQuestion>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestion::class.java),
            emptySet(), "questions")

    @Volatile
    private var constructorRef: Constructor<SurveyData>? = null

    /**
     * 32 = 21 for "GeneratedJsonAdapter(" + 10 for "SurveyData" + 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SurveyData").append(')') }

    override fun fromJson(reader: JsonReader): SurveyData {
        var type: String? = null
        var surveyId: String? = null
        var media: SurveyMedia? = null
        var totalQuestions: String? = null
        var questions: List<SurveyQuestion>? = null
        // Each property read clears its bit; any bit left set means that property falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    surveyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    media = nullableSurveyMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    totalQuestions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    questions = nullableListOfSurveyQuestionAdapter.fromJson(reader)
                    // 0x10 is bit 4, the fifth and last property bit.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // An unrecognised key: its name and value are both consumed so the loop can
                    // move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is ...11100000, meaning all five low bits are cleared and every key appeared, even
        // with a null value.
        if (mask0 == -32) {
            return SurveyData(
                type = type,
                surveyId = surveyId,
                media = media,
                totalQuestions = totalQuestions,
                questions = questions
            )
        } else {
            // Example: {"type":"quiz"} leaves mask0 = -2. Bits 1 to 4 stay set, so surveyId
            // becomes "", media becomes SurveyMedia(), totalQuestions becomes "0" and questions
            // becomes an empty list.
            val localConstructor: Constructor<SurveyData> = this.constructorRef ?:
            SurveyData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, SurveyMedia::class.java, String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The argument order must match the parameter types passed to getDeclaredConstructor;
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                type,
                surveyId,
                media,
                totalQuestions,
                questions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: SurveyData?) {
        // Only a null top-level object throws; null fields still reach the nullable adapters.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, `value`.type)
        writer.name("survey_id")
        nullableStringAdapter.toJson(writer, `value`.surveyId)
        writer.name("media")
        nullableSurveyMediaAdapter.toJson(writer, `value`.media)
        writer.name("total_questions")
        nullableStringAdapter.toJson(writer, `value`.totalQuestions)
        writer.name("questions")
        nullableListOfSurveyQuestionAdapter.toJson(writer, `value`.questions)
        writer.endObject()
    }
}
