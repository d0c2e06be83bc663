/*
 * Shows a continue-or-share round as a list in which the item at COUNTDOWN_POSITION is drawn as
 * the countdown and every other item as a choice. A click on a choice passes only when isBlocked
 * is clear and isUserTopRank is set. An accepted click blocks the list, runs the parent focus
 * callback and forwards the item to eventsListener. The countdown row runs startCountDown, which
 * this file also defines for BetAdapter and ContinueOrShareResultAdapter, and the end of that
 * countdown blocks the list the same way. resetFlag clears the lock and cancels the timer between
 * rounds.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareCountdownItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareContinueOrShareItemBinding
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareContinueOrShare.Answer
import com.valrato.modules.tv.features.game_playorshare.view.CircleProgressBar

/**
 * The two choices of a continue-or-share round with the round's countdown between them (the list's
 * second item). Only a top-rank user may choose, once; the choice, or the end of the countdown,
 * locks the list.
 */
class ContinueOrShareAdapter(private val context: Context) : IAdapter<Answer, ContinueOrShareAdapter.OptionViewHolder>() {

    override val differ: AsyncListDiffer<Answer> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer) = oldItem.answer_id == newItem.answer_id
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer) = oldItem == newItem
    })

    /**
     * False by default, so no choice is accepted until setUserIsTopRank(true) is called.
     */
    private var isUserTopRank = false
    private var isBlocked = false
    /**
     * Invoked on every block, whether it comes from a click or from the end of the countdown.
     */
    private var blockFocusViewParentFunc: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null

    fun setBlockFocusViewParentFunc(block: () -> Unit) {
        blockFocusViewParentFunc = block
    }

    fun setUserIsTopRank(isTopRank: Boolean) {
        isUserTopRank = isTopRank
    }

    fun resetFlag() {
        isBlocked = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun block() {
        isBlocked = true
        blockFocusViewParentFunc?.invoke()
    }

    inner class OptionViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            if (binding is GamePlayOrShareContinueOrShareItemBinding) {
                binding.root.isFocusable = true
                binding.root.setOnClickListener {
                    val position = absoluteAdapterPosition
                    // Clicks from a user who is not top rank are dropped without blocking the
                    // list.
                    if (isBlocked || !isUserTopRank || position !in 0 until size()) return@setOnClickListener
                    // Blocked before the listener runs, so a repeat click during the callback is
                    // refused.
                    block()
                    eventsListener?.onClickedItem(position, itemSafe(position))
                }
            }
        }

        fun bind(answer: Answer) {
            when (binding) {
                is GamePlayOrShareContinueOrShareItemBinding -> {
                    binding.tvOption.text = answer.detail ?: ""
                    binding.root.isSelected = answer.isSelected == true
                }
                is GamePlayOrShareContinueOrShareCountdownItemBinding -> {
                    // Rebinding the countdown row cancels the running timer and starts again from
                    // the full timeCountDown.
                    countDownTimer?.cancel()
                    countDownTimer = startCountDown(
                        binding.pbCountDown, binding.tsCountDownTime, Utils.makeSafeStringToInt(answer.timeCountDown ?: "0")
                    ) { block() }
                }
            }
        }
    }

    /**
     * Example: answers [A, timer, B] give a choice, the countdown and a choice.
     */
    override fun getItemViewType(position: Int) = if (position == COUNTDOWN_POSITION) TYPE_COUNTDOWN else TYPE_OPTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(context)
        return OptionViewHolder(
            if (viewType == TYPE_COUNTDOWN) GamePlayOrShareContinueOrShareCountdownItemBinding.inflate(inflater, parent, false)
            else GamePlayOrShareContinueOrShareItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(itemSafe(position))

    companion object {
        // Shared with BetAdapter and ContinueOrShareResultAdapter, so all three lists place the
        // countdown at the same index.
        const val COUNTDOWN_POSITION = 1
        private const val TYPE_OPTION = 1
        private const val TYPE_COUNTDOWN = 2
    }
}

/**
 * Counts [seconds] down on a ring and its label, one tick a second, then calls [onFinish]. Zero
 * seconds shows a full ring and "0" at once.
 */
internal fun startCountDown(ring: CircleProgressBar, label: TextSwitcher, seconds: Int, onFinish: () -> Unit): CountDownTimer? {
    // setFactory adds the switcher's two child views, and a ViewSwitcher accepts no more than two,
    // so the factory is installed only on the first bind.
    if (label.childCount == 0) label.setFactory { TextView(label.context) }
    // Zero or negative values, such as a missing time read as "0", finish at once without a timer
    // and without calling onFinish, so nothing is blocked.
    if (seconds <= 0) {
        ring.progress = 1f
        label.setCurrentText("0")
        return null
    }
    // Milliseconds as Long; for example, 10 seconds gives 10000.
    val total = seconds * 1000L
    return object : CountDownTimer(total, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // The fraction elapsed: with a total of 10000 and 7400 left, (10000 - 7400) / 10000 =
            // 0.26.
            ring.progress = (total - millisUntilFinished).toFloat() / total
            // Rounds up, so 7400 ms left shows "8" and the label reaches "0" only in onFinish.
            label.setText(((millisUntilFinished + 999) / 1000).toString())
        }

        override fun onFinish() {
            ring.progress = 1f
            label.setText("0")
            onFinish()
        }
    }.also { it.start() }
}
