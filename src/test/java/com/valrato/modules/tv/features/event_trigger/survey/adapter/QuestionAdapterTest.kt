/*
 * Drives QuestionAdapter as a screen would: one question with options a and b, with b already
 * checked, is bound into a real view holder, and then rows of the nested option list are clicked.
 * The tests check two things for single and multiple choice: the last list of option ids given to
 * the save listener, and the holder's hasSelectedOption.
 */
package com.valrato.modules.tv.features.event_trigger.survey.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.event_trigger.SurveyDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A survey question's answer: one option at a time unless the question allows several. */
@RunWith(RobolectricTestRunner::class)
class QuestionAdapterTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Each call builds a fresh adapter, so every click sequence starts with b checked. The clicks
     * are option positions: 0 for a and 1 for b.
     */
    private fun answer(allowMultiple: Boolean, vararg clicks: Int): Pair<QuestionAdapter.QuestionViewHolder, List<String>> {
        val question = SurveyDetail.SurveyQuestion(
            id = "q1", allowMultiple = allowMultiple,
            options = listOf(SurveyDetail.SurveyOption(id = "a"), SurveyDetail.SurveyOption(id = "b", isChecked = true))
        )
        var saved = emptyList<String>()
        val adapter = QuestionAdapter().apply {
            refresh(listOf(question))
            // Only answers for q1 are kept; if the listener never fires, saved stays empty.
            setOnSaveSelectionChanged { questionId, options -> if (questionId == "q1") saved = options.map { it.id } }
        }
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        // The nested option adapter is typed with its own holder. The cast lets its generic create
        // and bind calls be made here.
        @Suppress("UNCHECKED_CAST")
        val options = holder.binding.vgvOption.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each click gets a new option holder bound at that position, and its row is clicked.
        clicks.forEach { position ->
            options.onCreateViewHolder(parent, 0).also { options.onBindViewHolder(it, position) }.itemView.performClick()
        }
        // saved is read after all the clicks, so it holds the listener's last list.
        return holder to saved
    }

    @Test
    fun aSingleChoiceQuestionKeepsOnlyTheLastOption() {
        val (holder, saved) = answer(allowMultiple = false, 0)
        assertEquals(listOf("a"), saved)
        assertTrue(holder.hasSelectedOption())
    }

    @Test
    fun aMultipleChoiceQuestionAddsAndRemovesOptions() {
        // With multiple choice, picking a keeps the already checked b, giving a then b.
        assertEquals(listOf("a", "b"), answer(allowMultiple = true, 0).second)
        val (holder, saved) = answer(allowMultiple = true, 1)
        // Clicking b, the only checked option, unchecks it and leaves nothing selected.
        assertEquals(emptyList<String>(), saved)
        assertEquals(false, holder.hasSelectedOption())
    }
}
