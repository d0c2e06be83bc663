/*
 * Checks SurveyResponse.toSurvey: how questions are filtered, how positions become "n/total" text,
 * how option types map, and when a survey counts as valid.
 */
package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.remote.event_trigger.SurveyData
import com.valrato.modules.data.model.remote.event_trigger.SurveyOption
import com.valrato.modules.data.model.remote.event_trigger.SurveyQuestion
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SurveyDetailMapperTest {

    @Test
    fun countsEveryRawQuestionButKeepsOnlyThoseWithAnId() {
        val survey = SurveyResponse(
            status = "1",
            data = SurveyData(
                surveyId = "s1",
                questions = listOf(
                    SurveyQuestion(questionId = "q1", position = "3", multiple = true, options = listOf(
                        SurveyOption(id = "a", type = "select"),
                        SurveyOption(id = "b", type = "text"),
                        SurveyOption(id = "c", type = "rating")
                    )),
                    SurveyQuestion(questionId = null, position = "2")
                )
            )
        ).toSurvey()

        assertTrue(survey.isValid)
        // totalQuestions counts both raw questions, including the one without an id, though only
        // q1 is kept.
        assertEquals(2, survey.totalQuestions)
        assertEquals(listOf("q1"), survey.questions.map { it.id })
        val question = survey.questions.single()
        // Position 3 over the total of 2 gives "3/2", because the position is not checked against
        // the total.
        assertEquals("3/2", question.textPosition)
        // "select" and "text" map to their own types, and any other value, here "rating", maps to
        // OTHER.
        assertEquals(listOf(OptionType.SELECT, OptionType.TEXT, OptionType.OTHER), question.options.map { it.type })
        // The question's multiple flag is copied to each option, and no option starts checked.
        assertTrue(question.options.all { it.allowMultiple && !it.isChecked })
    }

    @Test
    fun isInvalidWithoutQuestionsOrWithAnotherStatus() {
        // Status "1" with no questions is invalid, and so is status "0" with a question.
        assertFalse(SurveyResponse(status = "1", data = SurveyData(questions = emptyList())).toSurvey().isValid)
        assertFalse(SurveyResponse(status = "0", data = SurveyData(questions = listOf(SurveyQuestion(questionId = "q")))).toSurvey().isValid)
        // A non-numeric position "x" becomes 0, which gives "0/1" with one question.
        assertEquals("0/1", SurveyResponse(data = SurveyData(questions = listOf(SurveyQuestion(questionId = "q", position = "x")))).toSurvey().questions.single().textPosition)
    }
}
