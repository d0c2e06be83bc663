/*
 * Shows a bet question's answers with their selectable scores, plus a countdown item, and locks
 * input when the customer's status check fails. Callers set gameCustomerInfo, betInfoData and
 * onItemScoreClick, then call showView. showView rebuilds the answer list, gives the adapter the
 * listener and a focus-blocking callback, updates the status texts and pushes the user's score.
 * updateUserScore can be called again later with a new score, and hideView empties the adapter.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.databinding.GamePlayOrShareScoreBetViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.BetAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo.Answer
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo.Score
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger

class ScoreBetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ViewCallBack {

    private var binding: GamePlayOrShareScoreBetViewBinding? = null
    /**
     * Throws if binding is still null; init calls bindComponents first, so members used after
     * construction find it set.
     */
    private val getBinding get() = binding!!

    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    var betInfoData: GamePlayOrShareBetInfo? = null
    var onItemScoreClick: OnItemScoreClick? = null

    private val betAdapter: BetAdapter by lazy { BetAdapter(context) }
    /**
     * The list handed to the adapter: the bet's answers with one countdown item inserted.
     */
    private val answerList = ArrayList<Answer>()

    private fun bindComponents() {
        binding = GamePlayOrShareScoreBetViewBinding.inflate(LayoutInflater.from(context), this)
        getBinding.hgvScoreBet.adapter = betAdapter
    }

    private fun updateStatusViews() {
        gameCustomerInfo?.let {
            getBinding.run {
                // On a failed status, msg2 is shown and the title becomes INVISIBLE, so it keeps
                // its space. Score clicks are blocked in the adapter, and the root stops passing
                // focus to its children.
                if (it.statusTrue()) {
                    tvMessage.text = ""
                    tvMessage.hide()
                    tvTitle.text = betInfoData?.questionName ?: ""
                    tvTitle.show()
                    betAdapter.blockUserClickScore = false
                } else {
                    tvMessage.text = it.msg2
                    tvMessage.show()
                    tvTitle.visibility = INVISIBLE
                    betAdapter.blockUserClickScore = true

                    Utils.changeFocusModeViewGroup(root as ConstraintLayout, FOCUS_BLOCK_DESCENDANTS)
                }
            }
        }
    }

    private fun buildAnswerList() {
        // Each answer's score list is cleared and refilled, so repeated showView calls add no
        // duplicates. Answer "0" keeps listScore order, and every other answer gets it reversed,
        // e.g. [10, 20, 30] becomes [30, 20, 10].
        betInfoData?.listAnswer?.forEach { info ->
            info.listAnswerScore?.clear()
            if (info.answer_id == "0") {
                info.listAnswerScore?.addAll(betInfoData?.listScore ?: emptyList())
            } else {
                info.listAnswerScore?.addAll(betInfoData?.listScore?.asReversed() ?: emptyList())
            }
        }

        // With no answers, minOf(1, 0) puts the countdown at index 0 instead of failing on index
        // 1.
        answerList.clear()
        answerList.addAll(betInfoData?.listAnswer ?: emptyList())
        // The countdown item sits in the second position
        answerList.add(minOf(1, answerList.size), Answer(timeCountDown = betInfoData?.time ?: "0"))

        Logger.debug(answerList.toString())
    }

    fun updateUserScore() {
        // A missing score is passed as "0"; after the adapter refresh, refreshAllView runs as its
        // callback.
        betAdapter.currentScoreOfUser = Utils.makeSafeStringToInt(gameCustomerInfo?.score ?: "0")
        betAdapter.refresh(answerList) { refreshBetAdapter(betAdapter) }
    }

    init {
        bindComponents()
    }

    override fun showView() {
        // Focus to children is enabled again first, because an earlier show may have blocked it.
        // buildAnswerList must run before updateUserScore, which hands answerList to the adapter.
        Utils.changeFocusModeViewGroup(getBinding.root as ConstraintLayout, FOCUS_BEFORE_DESCENDANTS)
        buildAnswerList()
        betAdapter.resetFlagValue()
        betAdapter.onItemScoreClick = onItemScoreClick
        // Lets the adapter block focus for the whole root of this view.
        betAdapter.blockFocusViewParentFunc = { blockFocusRoot(this) }

        updateStatusViews()
        updateUserScore()
        this.show()
    }

    override fun hideView() {
        betAdapter.resetFlagValue()
        // Refreshing with an empty list removes the old answers so they are not shown next time.
        betAdapter.refresh(emptyList())
        this.hide()
    }

    companion object {
        private fun refreshBetAdapter(adapter: BetAdapter) = adapter.refreshAllView()
        private fun blockFocusRoot(view: ScoreBetView) {
            Utils.changeFocusModeViewGroup(view.getBinding.root as ConstraintLayout, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }
    }

    /**
     * Receives the answer and the chosen score; showView passes it to the adapter each time.
     */
    interface OnItemScoreClick {
        fun onClickItem(
            answerInfo: Answer,
            selectedScore: Score
        )
    }
}
