package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.remote.event_trigger.SurveyMedia
import com.valrato.modules.data.model.remote.event_trigger.SurveyMessage
import com.valrato.modules.data.model.remote.event_trigger.SurveyOption
import com.valrato.modules.data.model.remote.event_trigger.SurveyQuestion
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse

data class SurveyDetail(
    val surveyId: String,
    val type: String,
    val questionLength: Int,
    val questions: List<SurveyQuestion>,
    val media: SurveyMedia,
    val message: SurveyMessage,
    val success: Boolean
) {
    data class SurveyQuestion(
        val id: String,
        val text: String,
        val description: String,
        val multiple: Boolean,
        val order: Int,
        val orderText: String,
        val options: List<SurveyOption>,
    )

    data class SurveyOption(
        val id: String,
        val name: String,
        val type: OptionType,
        val value: String,
        val multiple: Boolean,
        val selected: Boolean = false
    )

    data class SurveyMedia(
        val icon: String = "",
        val thumbnailPortrait: String = "",
        val thumbnailLandscape: String = ""
    )

    data class SurveyMessage(
        val title: String = "",
        val description: String = "",
        val textBtn: String = ""
    )
}

/**
 * questionLength counts every raw question, including ones later dropped for a missing id, so it
 * can exceed questions.size. success needs status "1" and at least one raw question. An empty or
 * absent data block gives an unsuccessful survey with empty fields.
 */
fun SurveyResponse.toSurvey(): SurveyDetail {
    val questionLength = data?.questions?.size ?: 0
    return SurveyDetail(
        surveyId = data?.surveyId.orEmpty(),
        type = data?.type.orEmpty(),
        questionLength = questionLength,
        questions = data?.questions?.mapNotNull { it.toSurveyQuestion(questionLength) }.orEmpty(),
        media = data?.media?.toSurveyMedia() ?: SurveyDetail.SurveyMedia(),
        message = message?.toSurveyMessage() ?: SurveyDetail.SurveyMessage(),
        success = status == "1" && questionLength > 0,
    )
}

private fun SurveyMedia.toSurveyMedia(): SurveyDetail.SurveyMedia {
    return SurveyDetail.SurveyMedia(
        icon = iconSurvey.orEmpty(),
        thumbnailPortrait = thumbnail?.portrait.orEmpty(),
        thumbnailLandscape = thumbnail?.landscape.orEmpty(),
    )
}

private fun SurveyMessage.toSurveyMessage(): SurveyDetail.SurveyMessage {
    return SurveyDetail.SurveyMessage(
        title = title.orEmpty(),
        description = description.orEmpty(),
        textBtn = textBtn.orEmpty()
    )
}

/**
 * Each option takes its question's multiple flag, starts unselected, and maps any type other than
 * "select" or "text" to OTHER.
 */
private fun SurveyOption.toSurveyOption(multiple: Boolean): SurveyDetail.SurveyOption {
    return SurveyDetail.SurveyOption(
        id = id.orEmpty(),
        name = name.orEmpty(),
        type = when (type) {
            "select" -> OptionType.SELECT
            "text" -> OptionType.TEXT
            else -> OptionType.OTHER
        },
        value = value.orEmpty(),
        multiple = multiple
    )
}

/**
 * Returns null when questionId is missing, which mapNotNull then drops. For example, position "3"
 * with 5 raw questions gives orderText "3/5".
 */
private fun SurveyQuestion.toSurveyQuestion(questionLength: Int): SurveyDetail.SurveyQuestion? {
    // A missing or non-numeric position becomes 0, giving "0/N".
    val order = position?.toIntOrNull() ?: 0
    val multiple = (multiple == true)

    return SurveyDetail.SurveyQuestion(
        id = questionId ?: return null,
        text = text.orEmpty(),
        description = description.orEmpty(),
        multiple = multiple,
        order = order,
        orderText = "${order}/$questionLength",
        options = options?.mapNotNull { it.toSurveyOption(multiple) }.orEmpty()
    )
}
