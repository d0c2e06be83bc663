/*
 * Shows news groups as titled rows, each holding its own horizontal grid of cards driven by a
 * nested SportNewAdapter. The outer list is diffed by AsyncListDiffer. Binding a group submits
 * that group's news to the holder's inner adapter, which runs its own diff. Each holder builds its
 * own inner adapter when it is created and sets its grid to a single centred row.
 */
package com.talmeza.app.tv.sport.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportNewGroup

class SportNewGroupAdapter(val context: Context) : RecyclerView.Adapter<SportNewGroupAdapter.SportNewGroupViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<SportNewGroup>() {
        override fun areItemsTheSame(oldItem: SportNewGroup, newItem: SportNewGroup): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SportNewGroup, newItem: SportNewGroup): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * This listener is copied into each inner adapter when a row's holder is created, so it must
     * be set before rows are created to reach them.
     */
    var clickListener: OnItemClickedListener<SportNew>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportNewGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_new_group, parent, false)
        return SportNewGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: SportNewGroupViewHolder, position: Int) {
        val newGroup = differ.currentList[position]
        holder.titleView.text = newGroup.name
        // A null sportNews submits an empty list, which empties that row's grid. Copying gives the
        // inner differ a new list instance on every bind.
        holder.adapter.submitList(newGroup.sportNews?.toMutableList() ?: ArrayList())
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so a holder and its inner
        // adapter are only reused for the same position.
        return position
    }

    override fun onViewRecycled(holder: SportNewGroupViewHolder) {
        super.onViewRecycled(holder)
    }

    fun submitList(data: List<SportNewGroup>) {
        differ.submitList(data)
    }

    inner class SportNewGroupViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        private val gridView: CustomHorizontalGridView = view.findViewById(R.id.hgv_sport_news)
        /**
         * Each holder owns one inner adapter for as long as it lives.
         */
        val adapter = SportNewAdapter(context)

        init {
            adapter.clickListener = clickListener
            gridView.setGravity(Gravity.CENTER)
            // One row whose height wraps its cards.
            gridView.setNumRows(1)
            gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            gridView.adapter = adapter
        }
    }
}
