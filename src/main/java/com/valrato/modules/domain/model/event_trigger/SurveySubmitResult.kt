/*
 * Maps a remote survey submit response to a domain result without nulls.
 */
package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.remote.event_trigger.SurveySubmitResponse

data class SurveySubmitResult(
    val status: String = "0",
    val message: String = ""
)

fun SurveySubmitResponse.toResult(): SurveySubmitResult {
    return SurveySubmitResult(
        status = status ?: "0",
        message = message?.description.orEmpty()
    )
}
