/*
 * Displays an account menu in a RecyclerView with three kinds of row: position 0 is a title, and
 * every other row is a top-level menu or a sub-menu, chosen by its type string. Lists come in
 * through submitList and are diffed by an AsyncListDiffer, whose currentList feeds view types,
 * binding and listener callbacks. Both clickable holders share the adapter-wide isRightKeyPressed
 * flag. Their key listeners record on each key-down whether it was D-pad right, and their focus
 * listeners read the flag when a row loses focus to decide whether it stays checked and
 * highlighted. Focus changes go to focusItemListener: onFocusChanged for menu rows and
 * onItemFocused for sub-menu rows.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.AccountMenu

class AccountMenuAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the adapter position and the item when a menu or sub-menu row is clicked; title
     * rows have no click handler.
     */
    var itemClickListener: OnItemClickedListener<AccountMenu>? = null

    /**
     * Notified on each focus gain and loss of menu and sub-menu rows, before the row restyles
     * itself.
     */
    var focusItemListener: OnFocusItemListener? = null

    /**
     * Shared by all holders. A D-pad right key-down sets it to true and any other key-down sets it
     * to false. A row that loses focus while it is true resets it to false.
     */
    var isRightKeyPressed: Boolean = false

    /**
     * Items match only when they are equal, and matched items are rebound only if their ids
     * differ.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<AccountMenu>() {
        override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AccountMenu, newItem: AccountMenu): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     *  0:表示 item_account_menu
     *  1:表示 item_account_sub_menu
     * -1:表示 item_account_title
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the title, whatever its type, so the first entry is never shown as
        // a menu row.
        if (position == 0) {
            return -1
        }
        val menu = differ.currentList[position]
        // Any type other than exactly "menu" gives view type 1, the sub-menu row.
        return if (menu.type == "menu") 0 else 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or -1 falls into else and inflates the sub-menu layout.
        return when (viewType) {
            0 -> AccountMenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_menu, parent, false)
            )
            -1 -> AccountTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_title, parent, false)
            )
            else -> AccountSubMenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_sub_menu, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Returns the differ's snapshot, which is read-only despite its MutableList type.
     */
    fun getCurrentList(): MutableList<AccountMenu> = differ.currentList

    fun submitList(data: MutableList<AccountMenu>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val accountMenu = differ.currentList[position]
        // Title holders match neither branch and are left as inflated.
        when (holder) {
            is AccountSubMenuViewHolder -> {
                holder.textView.text = accountMenu.name
            }
            is AccountMenuViewHolder -> {
                holder.textView.text = accountMenu.name
            }
        }
    }

    inner class AccountSubMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatCheckedTextView = view.findViewById(R.id.tv_sub_menu_name)

        init {
            view.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // Returning false leaves the key unconsumed, so normal focus navigation still runs and
            // only the flag changes. For example, pressing right sets it to true and pressing down
            // then sets it to false.
            view.setOnKeyListener { _, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        this@AccountMenuAdapter.isRightKeyPressed = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    }
                }
                false
            }

            view.setOnFocusChangeListener { v, hasFocus ->
                if (differ.currentList.size > adapterPosition && adapterPosition >= 0) {
                    focusItemListener?.onItemFocused(
                        hasFocus, adapterPosition, differ.currentList[adapterPosition]
                    )
                }

                if (hasFocus) {
                    // On gaining focus, the checked state copies the flag, so a row entered with
                    // D-pad right shows as checked.
                    textView.isChecked = isRightKeyPressed
                    textView.setTextColor(
                        ContextCompat.getColor(context, R.color.colorBlack)
                    )
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_focused, 0, 0, 0)
                } else {
                    // On losing focus, a true flag means D-pad right moved focus away. The row
                    // stays checked and keeps its black text and focused dot, and the flag is
                    // cleared so only this one loss uses it.
                    textView.isChecked = this@AccountMenuAdapter.isRightKeyPressed
                    if (this@AccountMenuAdapter.isRightKeyPressed) {
                        this@AccountMenuAdapter.isRightKeyPressed = false
                    } else {
                        // Without the right key, the row goes back to white text and the plain
                        // dot.
                        textView.setTextColor(
                            ContextCompat.getColor(context, R.color.colorWhite)
                        )
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0)
                    }
                }

            }

        }
    }

    /**
     * Has no views or listeners; the title layout is shown without binding.
     */
    inner class AccountTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class AccountMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatCheckedTextView = view.findViewById(R.id.tv_menu_name)

        init {
            view.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            view.setOnKeyListener { _, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        this@AccountMenuAdapter.isRightKeyPressed = (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    }
                }
                false
            }

            view.setOnFocusChangeListener { v, hasFocus ->
                if (differ.currentList.size > adapterPosition && adapterPosition >= 0) {
                    // Menu rows report through onFocusChanged and sub-menu rows through
                    // onItemFocused, so an implementer can tell the two apart.
                    focusItemListener?.onFocusChanged(
                        hasFocus, adapterPosition, differ.currentList[adapterPosition]
                    )
                }
                if (hasFocus) {
                    // Unlike a sub-menu row, a menu row is always unchecked while focused, and it
                    // has no dot icon to swap.
                    textView.isChecked = false
                    textView.setTextColor(
                        ContextCompat.getColor(context, R.color.colorBlack)
                    )
                } else {
                    // The right-key rule matches sub-menu rows: leaving with D-pad right keeps the
                    // row checked with black text and clears the flag.
                    textView.isChecked = this@AccountMenuAdapter.isRightKeyPressed
                    if (this@AccountMenuAdapter.isRightKeyPressed) {
                        this@AccountMenuAdapter.isRightKeyPressed = false
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(context, R.color.colorWhite)
                        )
                    }

                }
            }

        }
    }

    interface OnFocusItemListener {
        fun onItemFocused(hasFocus: Boolean, position: Int, menu: AccountMenu)

        fun onFocusChanged(hasFocus: Boolean, position: Int, menu: AccountMenu)
    }

}
