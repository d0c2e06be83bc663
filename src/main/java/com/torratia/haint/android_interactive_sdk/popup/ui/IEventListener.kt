/*
 * Base of no-op callbacks for list items and views, so a listener overrides only the events it
 * needs. IAdapter's click path calls both the (position, item) and (position, item, viewHolder)
 * forms of onClickedItem, so a listener overriding both runs twice per click. Handlers returning
 * Boolean report false, meaning the event isn't consumed.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui

import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class IEventListener<T> {
    open fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean =
        false

    open fun onClickedItem(position: Int) {}

    open fun onClickedItem(
        position: Int,
        item: T
    ) {
    }

    open fun onClickedItem(
        position: Int,
        item: T,
        viewHolder: RecyclerView.ViewHolder?
    ) {
    }

    open fun onClickedItem(
        position: Int,
        item: T,
        flag: Boolean
    ) {
    }

    open fun onClickView(v: View?) {}

    open fun onCollapseView(binding: ViewBinding?, item: T?) {}

    open fun onExpandView(binding: ViewBinding?, item: T?) {}

    open fun onKey(keyEvent: KeyEvent?): Boolean = false

    open fun onLoadMore() {}

    open fun onLongClickedItem(position: Int, view: View) {}

    open fun onFocusChange(view: View, hasFocus: Boolean, data: Any? = null) {}

    /**
     * Between this and the overload above, a List argument or a literal null resolves here, any
     * other value goes to the Any? form, and a two-argument call goes to the form below.
     */
    open fun onFocusChange(view: View, hasFocus: Boolean, data: List<Any>? = null) {}

    open fun onFocusChange(view: View, hasFocus: Boolean) {}

    open fun onSelectedItem(position: Int) {}

    open fun onSelectedItem(
        position: Int,
        item: T
    ) {
    }

    open fun onSelectedItem(
        position: Int,
        item: T?,
        viewHolder: RecyclerView.ViewHolder?
    ) {
    }

    /**
     * A three-argument call resolves to the form above, which needs no default, so this one runs
     * only when a fourth argument is passed.
     */
    open fun onSelectedItem(
        position: Int,
        item: T?,
        viewHolder: RecyclerView.ViewHolder?,
        scrollPosition: Any? = null
    ) {
    }

    open fun onSelectedItemNoDelay(
        position: Int,
        item: T?,
        viewHolder: RecyclerView.ViewHolder?
    ) {
    }

    open fun onSelectedItemNoDelayNoCached(
        position: Int,
        item: T?,
        viewHolder: RecyclerView.ViewHolder?
    ) {
    }

    open fun onValueChange() {}
}
