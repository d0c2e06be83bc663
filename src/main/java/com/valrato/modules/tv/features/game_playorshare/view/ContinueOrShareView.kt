/*
 * Shows the continue-or-share choice panel, where a top-ranked user can pick an answer from the
 * option list. Callers set continueOrShareData, gameCustomerInfo and continueOrPlayEventListener
 * and then call showView. showView rebuilds the answer list and sets the texts, the focus mode and
 * the adapter's rank flag. It then refreshes the adapter, asks for focus on the options and passes
 * the listener on. hideView resets an adapter flag and hides the panel.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.ContinueOrShareAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareContinueOrShare
import com.valrato.modules.ui.IEventListener

class ContinueOrShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewCallBack {

    private lateinit var binding: GamePlayOrShareContinueOrShareViewBinding
    private val answers = arrayListOf<GamePlayOrShareContinueOrShare.Answer>()
    var continueOrShareData: GamePlayOrShareContinueOrShare? = null
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    /**
     * Read only inside bindAdapter, so a listener set after showView reaches the adapter only at
     * the next showView.
     */
    var continueOrPlayEventListener: IEventListener<GamePlayOrShareContinueOrShare.Answer>? = null
    private val adapter: ContinueOrShareAdapter by lazy { createAdapter(this) }

    init {
        bindComponents()
    }

    private fun bindComponents() {
        binding =
            GamePlayOrShareContinueOrShareViewBinding.inflate(LayoutInflater.from(context), this@ContinueOrShareView)
        binding.hgvOption.adapter = adapter
    }

    private fun createAdapter(ui: ContinueOrShareView): ContinueOrShareAdapter =
        ContinueOrShareAdapter(ui.context)

    private fun bindAdapter() {
        // The first lambda asks the option list for focus. The second gives the adapter a way to
        // block focus inside this panel again.
        adapter.refresh(answers) { requestOptionFocus(this) }
        adapter.setBlockFocusViewParentFunc { applyFocusMode(this) }
        adapter.setEventsListener(continueOrPlayEventListener)
    }

    private fun requestOptionFocus(ui: ContinueOrShareView) {
        ui.binding.hgvOption.requestFocus()
    }

    private fun applyFocusMode(ui: ContinueOrShareView) {
        Utils.changeFocusModeViewGroup(ui.binding.root as ConstraintLayout, FOCUS_BLOCK_DESCENDANTS)
    }

    /**
     * For a top-ranked user the root is opened to focus with FOCUS_BEFORE_DESCENDANTS so the
     * options can be chosen. Otherwise descendants are blocked and msg3 is shown instead of the
     * question name. With no customer info, nothing changes.
     */
    private fun updateRankView() {
        gameCustomerInfo?.let {
            if (it.isTopRank()) {
                binding.tvTitle.text = continueOrShareData?.questionName ?: ""
                binding.tvMessage.text = ""
                com.valrato.modules.util.Utils.hide(binding.tvMessage)
                adapter.setUserIsTopRank(true)
                Utils.changeFocusModeViewGroup(binding.root as ConstraintLayout, FOCUS_BEFORE_DESCENDANTS)
            } else {
                binding.tvMessage.text = it.msg3
                com.valrato.modules.util.Utils.show(binding.tvMessage)
                binding.tvTitle.text = ""
                adapter.setUserIsTopRank(false)
                Utils.changeFocusModeViewGroup(binding.root as ConstraintLayout, FOCUS_BLOCK_DESCENDANTS)
            }
        }
    }

    private fun fillAnswers() {
        answers.clear()

        continueOrShareData?.listAnswer?.let {
            if (it.isNotEmpty()) {
                answers.addAll(it)
                // The placeholder carries the round's time, falling back to "0" when the data or
                // the time is null. For example, [A, B] becomes [A, placeholder, B].
                answers.add(
                    1,
                    GamePlayOrShareContinueOrShare.Answer(timeCountDown = continueOrShareData?.time ?: "0")
                )
            }
        }
    }

    override fun hideView() {
        adapter.resetFlag()
        com.valrato.modules.util.Utils.hide(this)
    }

    override fun showView() {
        fillAnswers()
        // updateRankView runs before bindAdapter so the rank flag and focus mode are already set
        // when the refresh requests focus.
        updateRankView()
        bindAdapter()
    }
}
