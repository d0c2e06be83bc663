/*
 * Shows a list of menu labels, keeps one position marked as selected and reports label clicks to
 * clickListener. Labels pass through an AsyncListDiffer. The selected row is colored through
 * LayoutHBOGoProvider, and isEmphasized is passed to every color call. Focus is separate from
 * selection: a focused label scales up and reveals its line, while selection changes only through
 * setSelectedPosition.
 */
package com.talmeza.app.tv.app_store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.LayoutHBOGoProvider
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener

class MenuAdapter(
    private val context: Context,
    val isEmphasized: Boolean = false
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    var clickListener: OnItemClickedListener<String>? = null

    /**
     * Starts at 0, so the first label is drawn as selected before setSelectedPosition is ever
     * called. previousPosition only keeps the old value so that row can be rebound.
     */
    private var selectedPosition = 0
    private var previousPosition: Int = 0

    private val diffCallback = MenuDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(data: List<String>) {
        differ.submitList(data)
    }

    val currentList: List<String>
        get() = differ.currentList

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }

        // Both rows are rebound so that onBindViewHolder recolors them. For example, if 0 is
        // selected and this is called with 3, rows 3 and 0 are redrawn and only row 3 matches
        // selectedPosition.
        previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = differ.currentList[position]
        // with brings LayoutHBOGoProvider into scope so its changeTextColor extension can be
        // called on the title view.
        with(LayoutHBOGoProvider) { holder.titleView.changeTextColor(position == selectedPosition, isEmphasized) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_store_menu, parent, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val lineView: View = view.findViewById(R.id.v_line)

        init {
            titleView.setOnClickListener {
                val position = adapterPosition
                // A holder without a position reports no click, since -1 would fail as a list
                // index.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener?.onItemClicked(position, differ.currentList[position])
            }

            titleView.setOnFocusChangeListener { _, focused ->
                lineView.isSelected = focused
                with(LayoutHBOGoProvider) { lineView.changeBackgroundColor(focused, isEmphasized) }
                lineView.visibility = if (focused) View.VISIBLE else View.GONE
                Utils.applyScaleAnimation(titleView, 1.1f, 1.1f, true, focused)
            }
        }
    }
}
