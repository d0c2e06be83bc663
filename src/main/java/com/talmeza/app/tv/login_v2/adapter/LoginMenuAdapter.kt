/*
 * Shows a login menu as a list of three row kinds, chosen by each item's type: 0 is a title row, 1
 * is a selectable menu row, and any other value is an intro row. The list lives in an
 * AsyncListDiffer, and every read goes through its current list. Only menu rows get text and
 * listeners: clicks go to onItemClickedListener, focus changes go to onFocusItemListener, and
 * D-pad Up/Down are held at the ends of the menu rows. focusedPosition lets the last focused row
 * stay checked when focus leaves the list other than by Up/Down.
 */
package com.talmeza.app.tv.login_v2.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.LoginMenu

class LoginMenuAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the menu row that has focus, or -1 when a Up/Down move has cleared it;
     * the focus listener reads it to decide whether a row that loses focus becomes checked.
     */
    var focusedPosition: Int = -1

    /**
     * Rows match by id, and a matched row is rebound when equals reports a change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<LoginMenu>() {
        override fun areItemsTheSame(oldItem: LoginMenu, newItem: LoginMenu) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LoginMenu, newItem: LoginMenu) = oldItem == newItem
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    val currentList: MutableList<LoginMenu>
        get() = differ.currentList

    /**
     * The diff is computed off the main thread, and AsyncListDiffer ignores a list that is the
     * same instance as the current one, so callers must pass a new list to see changes.
     */
    fun submitList(data: MutableList<LoginMenu>) {
        differ.submitList(data)
    }

    var onItemClickedListener: OnItemClickedListener<LoginMenu>? = null
    var onFocusItemListener: OnFocusItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return when (viewType) {
            0 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_title, parent, false)
                LoginTitleViewHolder(itemView)
            }
            1 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_login_menu, parent, false)
                LoginMenuViewHolder(itemView)
            }
            else -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_login_intro, parent, false)
                MenuIntroHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Title and intro rows come fully from their layouts, so only menu rows are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val param = differ.currentList[position]
        if (holder is LoginMenuViewHolder) {
            holder.menuName.text = param.name
        }
    }

    inner class LoginTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    inner class MenuIntroHolder(view: View) : RecyclerView.ViewHolder(view) {}

    inner class LoginMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val menuName: AppCompatCheckedTextView = view.findViewById(R.id.tv_menu_name)

        init {
            menuName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Guards clicks that arrive while the row is being removed or animated and has
                    // no adapter position.
                    if (adapterPosition == RecyclerView.NO_POSITION) return

                    onItemClickedListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            })
            menuName.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only key-down events are examined; key-up and other keys fall through to
                    // normal focus handling.
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                // Up is consumed on the row at position 1, right after position 0,
                                // so focus never reaches position 0. A permitted move clears
                                // focusedPosition so the row being left is not marked checked.
                                if (adapterPosition == 1) return true
                                else focusedPosition = -1
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                // The intro row at the end takes no focus, so Down stops at
                                // the last menu row, as Up stops at the first.
                                if (currentList.getOrNull(adapterPosition + 1)?.type != 1) return true
                                else focusedPosition = -1
                            }
                        }
                    }
                    // Returning false lets the RecyclerView move focus as usual.
                    return false
                }
            })
            menuName.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    val posi = adapterPosition
                    val size = differ.currentList.size

                    // Focus can change while the row is unbound, when adapterPosition is -1, so
                    // the listener is called only for a position inside the list.
                    if (posi in 0 until size) {
                        onFocusItemListener?.onItemFocus(hasFocus, posi, differ.currentList[adapterPosition])
                    }

                    // A focused row is never checked. On focus loss it becomes checked only if
                    // focusedPosition still points at it. For example, row 3 focused and Left
                    // pressed leaves focusedPosition at 3, so row 3 turns checked. Down from row 3
                    // sets focusedPosition to -1 first, so row 3 stays unchecked.
                    if (hasFocus) {
                        focusedPosition = adapterPosition
                        menuName.isChecked = false
                    } else {
                        if (focusedPosition == adapterPosition) menuName.isChecked = true
                    }
                }

            })
        }
    }

    interface OnFocusItemListener {
        fun onItemFocus(hasFocus: Boolean, position: Int, item: LoginMenu)
    }
}
