/*
 * Shows a list of ReportError entries in a RecyclerView, one checked text row each, showing the
 * entry's description. Lists passed to submitList are diffed by an AsyncListDiffer, which then
 * updates the adapter; item count and binding both read its current list. A click on a row is
 * passed, with its position and item, to the optional click listener.
 */
package com.talmeza.app.tv.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

class ReportErrorAdapter(private val context: Context) : RecyclerView.Adapter<ReportErrorAdapter.ReportErrorViewHolder>() {

    private var itemClickListener: OnItemClickedListener<ReportError>? = null

    /**
     * Rows are matched by reportType, so two entries with the same type count as one row; contents
     * are compared by equality.
     */
    private val diffCallback = object :  DiffUtil.ItemCallback<ReportError>() {
        override fun areItemsTheSame(oldItem: ReportError, newItem: ReportError): Boolean {
            return oldItem.reportType == newItem.reportType
        }

        override fun areContentsTheSame(oldItem: ReportError, newItem: ReportError): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, diffCallback)

    fun getItemClickListener(): OnItemClickedListener<ReportError>? {
        return itemClickListener
    }

    fun setItemClickListener(listener: OnItemClickedListener<ReportError>?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: ReportErrorViewHolder, position: Int) {
        holder.titleView.text = differ.currentList[position].description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportErrorViewHolder {
        val view  = LayoutInflater.from(context).inflate(R.layout.item_report_error, parent, false)
        return ReportErrorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The current list changes only after the diff finishes, and the row changes are then
     * dispatched to this adapter.
     */
    fun submitList(data: List<ReportError>) {
        differ.submitList(data)
    }

    inner class ReportErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatCheckedTextView = view.findViewById(R.id.tv_title)

        init {
            view.setOnClickListener {
                // The listener is read on each click, so a listener set after rows exist still
                // receives their clicks.
                getItemClickListener()?.apply {
                    onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }
            // Keeps the title's selected state in step with the row's focus.
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
            }
        }
    }
}
