/*
 * Shows search keyword suggestions as focusable text rows, optionally capped at five, and reports
 * a tapped keyword through onClickText. The keywords list is read directly at bind time and again
 * at click time.
 */
package com.renretia.shop.adapter.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

class SuggestKeyWordAdapter(
    activity: BaseActivity,
    list: ArrayList<String>,
    private var limitToFive: Boolean,
    private val onClickText: (String) -> Unit
) : BaseAdapter(activity) {

    private var keywords: ArrayList<String> = list

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: SfTextView = view.findViewById(R.id.name)
    }

    override fun getItemCount(): Int {
        return if (limitToFive) {
            // With limitToFive set, 8 keywords give 5 rows and 3 keywords give 3; without it,
            // every keyword gets a row.
            if (keywords.size > 5) 5 else keywords.size
        } else {
            keywords.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_suggest_key_word, parent, false)
        // Making the row focusable, also in touch mode, lets it take focus, and the focus listener
        // mirrors that onto name's selected state.
        view.isFocusableInTouchMode = true
        view.isFocusable = true
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder

        holder.name.text = keywords[position]

        holder.itemView.setOnClickListener {
            // Reads the keyword when the click happens, using the position captured when the row
            // was bound.
            onClickText(keywords[position])
        }

        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            holder.name.isSelected = hasFocus
        }
    }
}
