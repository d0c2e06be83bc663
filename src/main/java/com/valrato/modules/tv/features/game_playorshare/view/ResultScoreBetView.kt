/*
 * Shows the outcome of a bet question as a title, a status message and a grid of answers. showView
 * runs in a fixed order. It first sets the failure state on the message and the adapter. It then
 * copies betInfoData's answers into a local list with an empty answer placed second, and hands
 * that list to the adapter. betInfoData and gameCustomerInfo must be set before showView; hideView
 * only hides the view.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.databinding.GamePlayOrShareResultScoreBetViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.ResultBetScoreAdapter
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareBetInfo
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

class ResultScoreBetView : ConstraintLayout, ViewCallBack {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        bindComponents()
    }

    private var binding: GamePlayOrShareResultScoreBetViewBinding? = null
    private val requireBinding: GamePlayOrShareResultScoreBetViewBinding
        get() = checkNotNull(binding)

    private val resultAdapter: ResultBetScoreAdapter by lazy { createResultAdapter(this@ResultScoreBetView) }
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    var betInfoData: GamePlayOrShareBetInfo? = null
    /**
     * This list is reused between shows and is cleared and refilled by fillAnswers each time.
     */
    private val answers = mutableListOf<GamePlayOrShareBetInfo.Answer>()

    private fun bindComponents() {
        binding = GamePlayOrShareResultScoreBetViewBinding.inflate(LayoutInflater.from(context), this)
        requireBinding.hgvResult.adapter = resultAdapter
    }

    private fun updateTitleAndAnswers(){
        betInfoData?.also {
            requireBinding.tvTitle.text = it.questionName.orEmpty()
        }
        // When there are no answers the adapter is not refreshed, so it keeps showing the previous
        // list.
        if(answers.isNotEmpty())
            resultAdapter.run {
                refresh(answers) {
                    refreshAllView()
                }
            }
    }

    private fun updateStatusMessage(){
        // With a null gameCustomerInfo, the message text, its visibility and the adapter's failure
        // flag keep their values from the previous show.
        gameCustomerInfo?.also { info->
            requireBinding.apply {
                if(info.statusFail()){
                    tvMessage.text = info.msg2
                    Utils.show(tvMessage)
                    resultAdapter.setStatusFail(true)
                    return@apply
                }
                tvMessage.text = ""
                Utils.hide(tvMessage)
                resultAdapter.setStatusFail(false)
            }
        }
    }

    private fun fillAnswers(){
        Logger.debug(betInfoData.toString())
        answers.clear()
        // Inserting at index 1 needs at least one answer, which this check ensures. For example,
        // [A, B] becomes [A, empty, B] and [A] becomes [A, empty].
        if(betInfoData?.listAnswer?.isNotEmpty() == true) {
            betInfoData?.listAnswer.orEmpty().also {
                answers.addAll(it)
                // Insert an empty answer right after the first one
                answers.add(1, GamePlayOrShareBetInfo.Answer())
            }
        }
        Logger.debug(answers.toString())
    }

    override fun hideView() {
        Utils.hide(this@ResultScoreBetView)
    }

    override fun showView() {
        // Status is set before the refresh so the adapter's failure flag is in place when it
        // redraws.
        updateStatusMessage()
        // fillAnswers must run before updateTitleAndAnswers, which reads the refilled list.
        fillAnswers()
        updateTitleAndAnswers()
        Utils.show(this@ResultScoreBetView)
    }

    companion object {
        private fun createResultAdapter(view: ResultScoreBetView): ResultBetScoreAdapter {
            return ResultBetScoreAdapter(view.context)
        }
    }
}
