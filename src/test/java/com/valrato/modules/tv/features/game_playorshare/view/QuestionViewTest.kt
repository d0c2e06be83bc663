/*
 * Puts a QuestionView into a bare activity with a two-answer question and a listener that records
 * the picked answer ids. It checks that only the first click of a round reaches the listener. It
 * also checks that a result marking the other answer shows the wrong-answer title and activates
 * that answer's row.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareQuestion
import com.valrato.modules.ui.IEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** A play-or-share question: one answer per round, then the round's result on the user's pick. */
@RunWith(RobolectricTestRunner::class)
class QuestionViewTest {
    /**
     * Every answer gets the same percent, and its status stays empty unless a result sets it.
     */
    private fun answer(id: String, status: String = "") =
        GamePlayOrShareQuestion.Answer(detail = "Answer $id", answer_id = id, status = status, percent = "50")

    @Test
    fun userAnswersOnceAndSeesAWrongPick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = QuestionView(activity)
        activity.setContentView(view)
        val picked = mutableListOf<String?>()
        view.iEventListener = object : IEventListener<GamePlayOrShareQuestion.Answer> {
            override fun onClickedItem(position: Int, data: GamePlayOrShareQuestion.Answer) {
                picked += data.answer_id
            }
        }
        view.gameCustomerInfo = GamePlayOrShareCustomerInfo(status = "1")
        view.questionData = GamePlayOrShareQuestion(round_id = "1", time = "30", listAnswer = listOf(answer("a"), answer("b")))
        val grid = view.findViewById<RecyclerView>(R.id.vgv_question)
        // A fixed size lets the grid lay out both rows, so view holders exist for positions 0 and
        // 1.
        grid.layoutParams = grid.layoutParams.apply { width = 800; height = 200 }
        view.showView()
        // One second on the looper's clock runs the work that showView posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // This second click, on b, must not reach the listener.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf<String?>("a"), picked)

        // In the result, a has status 0 and b has status 1; with a picked, the view shows the
        // wrong title.
        view.updateAnswerResult(GamePlayOrShareQuestion(listAnswerV2 = listOf(answer("a", "0"), answer("b", "1"))))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val wrong = view.findViewById<TextView>(R.id.tv_title_wrong)
        assertEquals(View.VISIBLE, wrong.visibility)
        assertEquals(activity.getString(R.string.text_game_play_or_share_select_answer_wrong), wrong.text.toString())
        // b's row is activated once the result is shown.
        assertTrue(grid.findViewHolderForAdapterPosition(1)!!.itemView.isActivated)
    }
}
