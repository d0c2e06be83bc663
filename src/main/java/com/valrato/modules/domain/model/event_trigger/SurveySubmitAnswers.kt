/*
 * Holds one question's survey answer and copies it field by field into the remote SurveyAnswer
 * body for submission.
 */
package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.remote.body.SurveyAnswer

data class SurveySubmitAnswers(
    val questionId: String = "",
    val response: List<String> = emptyList(),
    val others: String = ""
)

fun SurveySubmitAnswers.toSurveyAnswer(): SurveyAnswer {
    return SurveyAnswer(
        questionId = questionId,
        response = response,
        others = others
    )
}
