/*
 * Reads and writes SurveyAnswer as a JSON object with question_id, response and others. One String
 * adapter serves both text keys and a List<String> adapter serves response. Unlike a
 * required-field adapter, explicit JSON nulls are accepted and stored. A bitmask records which
 * keys appeared, so absent ones receive the class defaults through a reflected constructor cached
 * in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyAnswer>() {

    /**
     * The indexes 0, 1 and 2 from selectName follow this order and line up with mask bits 1, 2 and
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_id", "response", "others")

    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "questionId")

    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "response"
        )

    @Volatile
    private var constructorRef: Constructor<SurveyAnswer>? = null

    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("SurveyAnswer").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyAnswer {
        var questionId: String? = null
        var response: List<String>? = null
        var others: String? = null
        // Each bit cleared marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept and still clears the bit, so it overrides the
                    // empty-string default; for example {"question_id":null} ends with mask -2, a
                    // null questionId, and defaults for response and others.
                    questionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    response = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    others = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -8 means all three bits are cleared, so every property came from the JSON and
        // the primary constructor can be called directly.
        return if (mask0 == -8) {
            SurveyAnswer(
                questionId,
                response,
                others
            )
        } else {
            val localConstructor: Constructor<SurveyAnswer> =
                this.constructorRef ?: SurveyAnswer::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to select the
            // synthetic constructor.
            localConstructor.newInstance(questionId, response, others, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyAnswer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_id")
        // Null properties go through the same adapter, and whether they appear as JSON null or are
        // left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.questionId)
        writer.name("response")
        nullableListOfStringAdapter.toJson(writer, value.response)
        writer.name("others")
        nullableStringAdapter.toJson(writer, value.others)
        writer.endObject()
    }
}
