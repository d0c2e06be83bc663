/*
 * Shows a list of countries, each with its dial prefix, in a RecyclerView and marks one selected
 * row in the accent colour. Rows come from an AsyncListDiffer that submitList feeds, and binding,
 * counting and clicks all read differ.currentList. moveSelection records the old and new selected
 * indices and rebinds both rows. A pending flag makes the first rebind of the newly selected row
 * white instead of accent. Focus changes then recolour rows directly, and clicks pass the position
 * and country to itemClickListener.
 */
package com.talmeza.app.tv.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Country

class CountryAdapter(
        val context: Context
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Called on each row click with the adapter position and that row's country; while null,
     * clicks do nothing.
     */
    var itemClickListener: OnItemClickedListener<Country>? = null

    /**
     * Index drawn in the accent colour; it starts at 0, so the first row counts as selected before
     * any call.
     */
    var selectedPosition: Int = 0
        private set
    /**
     * Kept so moveSelection can rebind the row that just lost the selection.
     */
    private var previousPosition: Int = 0
    /**
     * Set by moveSelection and cleared by the next bind of the selected row, which then uses white
     * instead of accent.
     */
    private var selectionPending: Boolean = false

    /**
     * Only shifts the indices and does not notify, so the caller must rebind. Example: with 2
     * selected, preSelectionPosition(5) leaves previous 2 and selected 5.
     */
    fun preSelectionPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
    }

    /**
     * The flag is set before the rebinds are requested so the selected row's bind sees it. Moving
     * from 2 to 5 rebinds row 2 in white and row 5 in white. If position equals the current
     * selection, both notifications hit the same row.
     */
    fun moveSelection(position: Int) {
        selectionPending = true
        preSelectionPosition(position)
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The position indexes the same list whose size getItemCount reports.
        val itemData = differ.currentList[position]

        // A prefixCode of 84 is shown as "(+84)".
        holder.prefixCodeView.text = String.format("(+%s)", itemData.prefixCode)
        holder.nameView.text = itemData.name

        // Every branch sets both colours because holders are recycled and keep old colours. A
        // pending selection is cleared here, so later binds of the same row fall to the accent
        // branch.
        if (position == selectedPosition) {
            if (selectionPending) {
                selectionPending = false
                holder.nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                holder.prefixCodeView.setTextColor(context.resources.getColor(R.color.colorWhite))
            } else {
                holder.nameView.setTextColor(context.resources.getColor(R.color.colorAccent))
                holder.prefixCodeView.setTextColor(context.resources.getColor(R.color.colorAccent))
            }
        } else {
            holder.nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
            holder.prefixCodeView.setTextColor(context.resources.getColor(R.color.colorWhite))
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /* :--------------------------------:
     * :  Define View Holder Helper
     * :--------------------------------: */

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw if item_country lacks either id.
         */
        val prefixCodeView = view.findViewById<AppCompatTextView>(R.id.tv_prefix_code)!!
        val nameView = view.findViewById<AppCompatTextView>(R.id.tv_name)!!

        init {
            // On gaining focus, only the selected row is recoloured, to white. On losing focus,
            // the selected row returns to accent and every other row turns white.
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (adapterPosition == selectedPosition) {
                        nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                        prefixCodeView.setTextColor(context.resources.getColor(R.color.colorWhite))
                    }
                } else {
                    if (adapterPosition == selectedPosition) {
                        nameView.setTextColor(context.resources.getColor(R.color.colorAccent))
                        prefixCodeView.setTextColor(context.resources.getColor(R.color.colorAccent))
                    } else {
                        nameView.setTextColor(context.resources.getColor(R.color.colorWhite))
                        prefixCodeView.setTextColor(context.resources.getColor(R.color.colorWhite))
                    }
                }
            }

            view.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves made after the row
                // was bound.
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
        }
    }

    /* :--------------------------------:
     * :     Define Differ Helper
     * :--------------------------------: */

    private val diffCallback = object : DiffUtil.ItemCallback<Country>() {
        // Contents count as equal when code matches, so an entry whose code is unchanged is not
        // rebound.
        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem.code == newItem.code
        }

        // Two entries are the same item only when Country's equals returns true.
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Kotlin runs property initializers top to bottom, so diffCallback above is already set when
     * the differ is built here.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The diff runs off the main thread and currentList switches only when it finishes, so binds
     * see the old list until then.
     */
    fun submitList(data: List<Country>) {
        differ.submitList(data)
    }
}
