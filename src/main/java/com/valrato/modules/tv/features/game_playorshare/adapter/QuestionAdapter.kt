/*
 * Shows the answers to one game question and tracks three flags for the round. isBlockAnswer means
 * an answer was chosen or time ran out, isDisableAnswer draws the rows disabled, and
 * isShowCorrectAnswer draws the results. A click passes only while neither of the first two flags
 * is set. The first accepted click sets isBlockAnswer, runs the parent block callback and forwards
 * the answer to eventsListener. disableAnswer and showCorrectAnswer rebind every row so the change
 * shows at once. resetFlagValue clears all three flags without rebinding, so rows already drawn
 * keep their look until their data is bound again.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareQuestionItemBinding
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.model.GamePlayOrShareQuestion.Answer

/**
 * The answers of one question. A user answers once: the first click (or blockAnswer, when time is
 * up) locks the list. After showCorrectAnswer each row shows its share of votes; the correct row
 * is activated and the user's pick selected.
 */
class QuestionAdapter(private val context: Context) : IAdapter<Answer, QuestionAdapter.QuestionViewHolder>() {

    override val differ: AsyncListDiffer<Answer> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer) = oldItem.answer_id == newItem.answer_id
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer) = oldItem == newItem
    })

    private var isBlockAnswer = false
    private var isDisableAnswer = false
    private var isShowCorrectAnswer = false
    private var blockViewParentWhenSelectAnswer: (() -> Unit)? = null

    fun setBlockViewParentWhenSelectAnswer(block: () -> Unit) {
        blockViewParentWhenSelectAnswer = block
    }

    fun resetFlagValue() {
        isBlockAnswer = false
        isDisableAnswer = false
        isShowCorrectAnswer = false
    }

    /**
     * Only refuses further clicks; rows look the same, so nothing is rebound.
     */
    fun blockAnswer() {
        isBlockAnswer = true
    }

    fun disableAnswer() {
        isDisableAnswer = true
        notifyItemRangeChanged(0, itemCount)
    }

    fun showCorrectAnswer() {
        isShowCorrectAnswer = true
        notifyItemRangeChanged(0, itemCount)
    }

    inner class QuestionViewHolder(val binding: GamePlayOrShareQuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.isFocusable = true
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (isBlockAnswer || isDisableAnswer || position !in 0 until size()) return@setOnClickListener
                // Set before the callbacks run, so a second press while they run is refused.
                isBlockAnswer = true
                blockViewParentWhenSelectAnswer?.invoke()
                eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }

        fun bind(answer: Answer) {
            binding.tvAnswerContent.text = answer.detail ?: ""
            // The enabled look follows isDisableAnswer only, so a row locked by blockAnswer still
            // looks enabled.
            binding.root.isEnabled = !isDisableAnswer
            // Comes from the answer data, not from the click, so the user's pick shows as selected
            // only once the caller supplies updated answers.
            binding.root.isSelected = answer.isUserSelected
            // Before showCorrectAnswer, isCorrectAnswer has no visible effect.
            binding.root.isActivated = isShowCorrectAnswer && answer.isCorrectAnswer
            if (isShowCorrectAnswer) {
                // Example: a percent of "42" shows "42%" and animates the bar to 42; a null
                // percent shows "0%".
                binding.tvAnswerValue.text = "${answer.percent ?: "0"}%"
                com.valrato.modules.util.Utils.show(binding.tvAnswerValue)
                com.valrato.modules.util.Utils.show(binding.pbResult)
                binding.pbResult.setProgressPercentAndRunAnimation(Utils.makeSafeStringToInt(answer.percent ?: "0"))
            } else {
                // Hidden on every bind while results are off, so a recycled row does not carry the
                // previous question's result.
                com.valrato.modules.util.Utils.hide(binding.tvAnswerValue)
                com.valrato.modules.util.Utils.hide(binding.pbResult)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionViewHolder(GamePlayOrShareQuestionItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) = holder.bind(itemSafe(position))
}
