/*
 * Converts SurveySubmitBody to and from a JSON object with type, event_id, survey_id and answers.
 * The three text keys share one String adapter, while answers goes through a List<SurveyAnswer>
 * adapter that Moshi resolves from the SurveyAnswer type, so each element uses that type's own
 * adapter. Reading marks each key seen in a four-bit mask. A full mask uses the primary
 * constructor; otherwise a cached synthetic constructor supplies defaults for the rest. JSON nulls
 * are accepted for every key.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveySubmitBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SurveySubmitBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "event_id", "survey_id", "answers")

    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Each list element is handled by the adapter Moshi returns for SurveyAnswer, so the parsing
     * rules for an answer are kept there.
     */
    private val nullableListOfSurveyAnswerAdapter =
        moshi.adapter<List<SurveyAnswer>>(
            Types.newParameterizedType(List::class.java, SurveyAnswer::class.java),
            emptySet(),
            "answers"
        )

    @Volatile
    private var constructorRef: Constructor<SurveySubmitBody>? = null

    /**
     * Capacity 38 fits exactly: 21 characters of prefix, 16 for the type name and one closing
     * parenthesis.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("SurveySubmitBody").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveySubmitBody {
        var type: String? = null
        var eventId: String? = null
        var surveyId: String? = null
        var answers: List<SurveyAnswer>? = null
        // Each bit cleared marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Bits 1, 2, 4 and 8 track type, event_id, survey_id and answers, in that
                    // order.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    surveyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    answers = nullableListOfSurveyAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared; for example, a body without answers ends with
        // mask -8 and takes the else branch, which gives answers its emptyList default.
        return if (mask0 == -16) {
            SurveySubmitBody(
                type,
                eventId,
                surveyId,
                answers
            )
        } else {
            // The parameter types must match the declared property types followed by the Int mask
            // and the marker, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<SurveySubmitBody> =
                this.constructorRef ?: SurveySubmitBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            localConstructor.newInstance(type, eventId, surveyId, answers, mask0, null)
        }
    }

    /**
     * Only non-null values are accepted here; a nullable SurveySubmitBody needs this adapter
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SurveySubmitBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.name("survey_id")
        nullableStringAdapter.toJson(writer, value.surveyId)
        writer.name("answers")
        nullableListOfSurveyAnswerAdapter.toJson(writer, value.answers)
        writer.endObject()
    }
}
