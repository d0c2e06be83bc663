/*
 * Converts the remote survey response models into the domain SurveyDetail tree, replacing each
 * missing value with an empty string, zero, false or an empty default object. toSurvey is the
 * public entry point. It hands off to the private mappers for media, the completion message and
 * each question, and each question mapper maps its own options. The extension receivers are the
 * imported remote types, and the return types are the nested domain classes with the same simple
 * names.
 */
package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.remote.event_trigger.SurveyMedia
import com.valrato.modules.data.model.remote.event_trigger.SurveyMessage
import com.valrato.modules.data.model.remote.event_trigger.SurveyOption
import com.valrato.modules.data.model.remote.event_trigger.SurveyQuestion
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse

data class SurveyDetail(
    val surveyId: String = "",
    val type: String = "",
    val totalQuestions: Int = 0,
    val questions: List<SurveyQuestion> = emptyList(),
    val mediaInfo: SurveyMedia = SurveyMedia(),
    val completionMessage: SurveyMessage = SurveyMessage(),
    val isValid: Boolean = true
) {
    data class SurveyQuestion(
        val id: String = "",
        val text: String = "",
        val description: String = "",
        val allowMultiple: Boolean = false,
        val position: Int = 0,
        val textPosition: String = "",
        val options: List<SurveyOption> = emptyList()
    )

    /**
     * isChecked is the only mutable property, so it is the one field of an option that can change
     * after mapping.
     */
    data class SurveyOption(
        val id: String = "",
        val name: String = "",
        val type: OptionType = OptionType.SELECT,
        val defaultValue: String = "",
        val allowMultiple: Boolean = false,

        var isChecked: Boolean = false
    )

    data class SurveyMedia(
        val iconUrl: String = "",
        val portraitThumbnail: String = "",
        val landscapeThumbnail: String = ""
    )

    data class SurveyMessage(
        val title: String = "",
        val description: String = "",
        val buttonText: String = ""
    )
}

fun SurveyResponse.toSurvey(): SurveyDetail {
    // The count is taken before questions with a null id are dropped, so totalQuestions and every
    // "x/n" label use the raw count even when questions ends up shorter.
    val questionLength = data?.questions?.size ?: 0
    return SurveyDetail(
        surveyId = data?.surveyId.orEmpty(),
        type = data?.type.orEmpty(),
        totalQuestions = questionLength,
        questions = data?.questions?.mapNotNull { it.toSurveyQuestion(questionLength) }.orEmpty(),
        mediaInfo = data?.media?.toSurveyMedia() ?: SurveyDetail.SurveyMedia(),
        completionMessage = message?.toSurveyMessage() ?: SurveyDetail.SurveyMessage(),
        isValid = status == "1" && questionLength > 0,
    )
}

private fun SurveyMedia.toSurveyMedia(): SurveyDetail.SurveyMedia {
    return SurveyDetail.SurveyMedia(
        iconUrl = iconSurvey.orEmpty(),
        portraitThumbnail = thumbnail?.portrait.orEmpty(),
        landscapeThumbnail = thumbnail?.landscape.orEmpty(),
    )
}

private fun SurveyMessage.toSurveyMessage(): SurveyDetail.SurveyMessage {
    return SurveyDetail.SurveyMessage(
        title = title.orEmpty(),
        description = description.orEmpty(),
        buttonText = textBtn.orEmpty()
    )
}

/**
 * multiple is the owning question's flag, copied into every option.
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
        defaultValue = value.orEmpty(),
        allowMultiple = multiple
    )
}

private fun SurveyQuestion.toSurveyQuestion(questionLength: Int): SurveyDetail.SurveyQuestion? {
    // A missing or non-numeric position such as "first" becomes 0.
    val order = position?.toIntOrNull() ?: 0
    val multiple = (multiple == true)

    return SurveyDetail.SurveyQuestion(
        id = questionId ?: return null,
        text = text.orEmpty(),
        description = description.orEmpty(),
        allowMultiple = multiple,
        position = order,
        textPosition = "${order}/$questionLength",
        options = options?.mapNotNull { it.toSurveyOption(multiple) }.orEmpty()
    )
}
