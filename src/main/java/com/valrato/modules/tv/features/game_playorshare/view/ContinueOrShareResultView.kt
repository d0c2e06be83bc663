/*
 * Shows the result of a continue-or-share round as a panel whose options cannot take focus.
 * Callers assign continueOrShareData and gameCustomerInfo and then call showView. showView flags
 * the most-voted answers, copies the answers with a placeholder entry, fills the title or message
 * by rank, hands the list to the adapter and then makes the panel visible.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareResultViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.ContinueOrShareResultAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareContinueOrShare

class ContinueOrShareResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewCallBack {

    private lateinit var binding: GamePlayOrShareContinueOrShareResultViewBinding
    /**
     * Working list given to the adapter, cleared and rebuilt by fillAnswers on each showView.
     */
    private val answers = arrayListOf<GamePlayOrShareContinueOrShare.Answer>()
    var continueOrShareData: GamePlayOrShareContinueOrShare? = null
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    /**
     * Created on first access, which happens inside bindComponents when it is assigned to the
     * option list.
     */
    private val adapter: ContinueOrShareResultAdapter by lazy { createAdapter(this) }

    init {
        bindComponents()
    }

    private fun bindComponents() {
        binding =
            GamePlayOrShareContinueOrShareResultViewBinding.inflate(LayoutInflater.from(context), this@ContinueOrShareResultView)
        binding.hgvOption.adapter = adapter
        // Blocking descendant focus keeps the option items from taking focus on this panel.
        Utils.changeFocusModeViewGroup(binding.root as ConstraintLayout, FOCUS_BLOCK_DESCENDANTS)
    }

    private fun createAdapter(ui: ContinueOrShareResultView): ContinueOrShareResultAdapter =
        ContinueOrShareResultAdapter(ui.context)

    override fun hideView() {
        com.valrato.modules.util.Utils.hide(this)
    }

    fun refreshAdapter() {
        adapter.refresh(answers)
    }

    /**
     * Does nothing when gameCustomerInfo is null, so earlier texts stay in place. A top-ranked
     * user sees the question name as the title and no message; any other user sees msg3 and an
     * empty title.
     */
    fun updateRankView() {
        gameCustomerInfo?.let {
            if (it.isTopRank()) {
                binding.tvTitle.text = continueOrShareData?.questionName ?: ""
                binding.tvMessage.text = ""
                com.valrato.modules.util.Utils.hide(binding.tvMessage)
                adapter.setUserIsTopRank(true)
            } else {
                binding.tvMessage.text = it.msg3
                com.valrato.modules.util.Utils.show(binding.tvMessage)
                binding.tvTitle.text = ""
                adapter.setUserIsTopRank(false)
            }
        }
    }

    fun fillAnswers() {
        answers.clear()

        continueOrShareData?.listAnswer?.let {
            if (it.isNotEmpty()) {
                answers.addAll(it)
                // Index 1 is valid for any non-empty list: one answer [A] becomes [A,
                // placeholder], and two answers [A, B] become [A, placeholder, B].
                answers.add(1, GamePlayOrShareContinueOrShare.Answer(timeCountDown = "0"))
            }
        }
    }

    fun markTopVotedAnswer() {
        val listAnswers = continueOrShareData?.listAnswer ?: emptyList()
        // The maximum is chosen by the integer value of percent, with a null percent counted as 0.
        val topPercentAnswer = listAnswers.maxByOrNull { it.percent?.toInt() ?: 0 }
        listAnswers.forEach {
            // Matching compares the percent strings, so every answer tied at the top value is
            // flagged. The placeholder that fillAnswers adds is never among them, because it is
            // not in listAnswer.
            if (it.percent == (topPercentAnswer?.percent ?: "0")) it.isMaxVote = true
        }
    }

    override fun showView() {
        // fillAnswers has to run before refreshAdapter so that the adapter receives the rebuilt
        // list.
        markTopVotedAnswer()
        fillAnswers()
        updateRankView()
        refreshAdapter()
        com.valrato.modules.util.Utils.show(this)
    }
}
