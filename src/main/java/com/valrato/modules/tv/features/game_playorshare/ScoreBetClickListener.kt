package com.valrato.modules.tv.features.game_playorshare

import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo
import com.valrato.modules.tv.features.game_playorshare.view.ScoreBetView

/**
 * Implement click handler for score bet view.
 */
internal class ScoreBetClickListener(
    private val view: ScoreBetView,
    private val fragment: GamePlayingFragment
) : ScoreBetView.OnItemScoreClick {
    /**
     * A missing round id is sent as an empty string. A null score adds 0. A non-integer score
     * string makes toInt throw NumberFormatException.
     */
    override fun onClickItem(
        answer: GamePlayOrShareBetInfo.Answer,
        score: GamePlayOrShareBetInfo.Score
    ) {
        // Mark the selected answer and its score
        view.betInfoData?.listAnswer?.forEach {
            // Only the answer with a matching id stays selected. All others are cleared.
            if (it.answer_id == answer.answer_id) {
                it.isUserSelected = true
                it.selectedValue = score.value
            } else {
                // Deselected answers keep their earlier selectedValue.
                it.isUserSelected = false
            }
        }
        // Submit bet answer
        fragment.submitBetAnswer(view.betInfoData?.roundId ?: "", answer, score)
        // Update score bet
        fragment.updateScoreAfterSelectBetLuck(score.value?.toInt() ?: 0)
        // Save score bet
        fragment.gameViewModel.saveScoreBet(view.betInfoData)
        // Send bet tracking
        fragment.sendTracking(
            "Bet",
            "Bet",
            answer.answer_id ?: "",
            "2",
            "",
            score.value ?: "",
            "0"
        )
    }
}
