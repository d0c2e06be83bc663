package com.valrato.modules.domain.model.event_trigger

/**
 * totalQuestions is not derived from questions, so it can differ from its size.
 */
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
     * isChecked is mutable but still counts in equals and hashCode, so toggling it breaks lookup
     * of an option held in a hash set or map.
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
