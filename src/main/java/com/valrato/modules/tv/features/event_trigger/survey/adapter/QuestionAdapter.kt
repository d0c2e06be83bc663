/*
 * Shows survey questions one per page, and each page hosts a nested OptionAdapter built for that
 * page's question. The checked state lives on the SurveyOption objects, so clicks change the
 * question model directly and any later bind reads the changed flags back. After every click, the
 * question's full list of checked options goes to the listener from setOnSaveSelectionChanged.
 * That list replaces the earlier selection rather than adding to it. hasSelectedOption lets a
 * caller ask whether the question bound to a page has any checked option.
 */
package com.valrato.modules.tv.features.event_trigger.survey.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.event_trigger.SurveyDetail
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.EventTriggerSurveyQuestionItemBinding
import com.valrato.modules.tv.databinding.SurveyQuestionOptionItemBinding

/**
 * The survey's questions, one a page, each with its options. Clicking an option checks it (and
 * unchecks the others unless the question allows several); the question's checked options then go
 * to the selection listener.
 */
class QuestionAdapter : IAdapter<SurveyDetail.SurveyQuestion, QuestionAdapter.QuestionViewHolder>() {

    override val differ: AsyncListDiffer<SurveyDetail.SurveyQuestion> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SurveyDetail.SurveyQuestion>() {
            // Questions are matched by id, so a reordered list moves pages instead of rebinding
            // them as new ones.
            override fun areItemsTheSame(oldItem: SurveyDetail.SurveyQuestion, newItem: SurveyDetail.SurveyQuestion) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SurveyDetail.SurveyQuestion, newItem: SurveyDetail.SurveyQuestion) =
                oldItem == newItem
        })

    /**
     * Null until set; clicks made before then still change the checks but report nothing.
     */
    private var onSaveSelectionChanged: ((String, List<SurveyDetail.SurveyOption>) -> Unit)? = null

    fun setOnSaveSelectionChanged(listener: (questionId: String, selectedOptions: List<SurveyDetail.SurveyOption>) -> Unit) {
        onSaveSelectionChanged = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionViewHolder(EventTriggerSurveyQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) = holder.bind(itemSafe(position))

    inner class QuestionViewHolder(val binding: EventTriggerSurveyQuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var question: SurveyDetail.SurveyQuestion? = null

        // Reads the model rather than the checkboxes, so it reflects clicks made through
        // OptionAdapter; false before the first bind.
        fun hasSelectedOption(): Boolean = question?.options?.any { it.isChecked } ?: false

        fun bind(data: SurveyDetail.SurveyQuestion) {
            question = data
            binding.tvTitle.text = data.text
            binding.tvMessage.text = data.description
            binding.tvPosition.text = data.textPosition
            // A fresh OptionAdapter on each bind, so a recycled page never keeps the options of
            // the question it showed before.
            binding.vgvOption.adapter = OptionAdapter(data)
        }
    }

    private inner class OptionAdapter(private val question: SurveyDetail.SurveyQuestion) :
        RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        inner class OptionViewHolder(val binding: SurveyQuestionOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = question.options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OptionViewHolder(SurveyQuestionOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = question.options[position]
            holder.binding.tvMessage.text = option.name
            holder.binding.cbItem.isChecked = option.isChecked
            // The listener is set again on every bind and captures this row's option, so a
            // recycled row always acts on the option it now shows.
            holder.binding.root.setOnClickListener {
                if (!question.allowMultiple) {
                    // Single choice clears every other option first; the identity check (!==)
                    // keeps the clicked option out even if another option is equal to it. Example:
                    // A checked, click B gives A off and B on; click B again gives nothing
                    // checked.
                    question.options.forEach { if (it !== option) it.isChecked = false }
                }
                option.isChecked = !option.isChecked
                // Rebinds every row, because clearing the other options can change any row's
                // checkbox, not only the clicked one.
                notifyDataSetChanged()
                // Sent after the toggle, so clicking the only checked option again reports an
                // empty list.
                onSaveSelectionChanged?.invoke(question.id, question.options.filter { it.isChecked })
            }
        }
    }
}
