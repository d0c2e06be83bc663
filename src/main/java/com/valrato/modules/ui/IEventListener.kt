/*
 * Defines the callbacks that adapters and views use to report selection, clicks, long clicks,
 * keys, focus, expand and collapse, and load-more requests for items of type T. Many callbacks
 * share a name across overloads that differ only in their parameters. An implementation must
 * override the exact overload its caller invokes, because the others stay empty.
 */
package com.valrato.modules.ui

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Every callback is a no-op and the key hooks return false, so implementations override only what
 * they use.
 */
interface IEventListener<T>{
    open fun onSelectedItem(position: Int){ }
    open fun onSelectedItem(position: Int, item: T){}
    open fun onSelectedItem(position: Int, item: T?, holder: RecyclerView.ViewHolder?){ }
    /**
     * A call with three arguments resolves to the overload above, not this one, because Kotlin
     * prefers a match that needs no default values.
     */
    open fun onSelectedItem(position: Int, item: T?, holder: RecyclerView.ViewHolder?, payload: Any? = null){ }
    open fun onSelectedItemNoDelay(position: Int, item: T?, holder: RecyclerView.ViewHolder?){ }
    open fun onSelectedItemNoDelayNoCached(position: Int, item: T?, holder: RecyclerView.ViewHolder?){ }

    open fun onExpandView(binding: ViewBinding?, item: T?) {}
    open fun onCollapseView(binding: ViewBinding?, item: T?) {}
    open fun onShoppertainmentContent(item: T) {}

    open fun onClickedItem(position: Int){ }
    open fun onClickedItem(position: Int, item: T){ }
    open fun onClickedItem(position: Int, item: T, view: View){ }
    open fun onClickView(view: View?) { }
    open fun onLongClickedItem(position: Int, view: View){ }
    open fun onLongClickedItem(position: Int, item: T){ }
    open fun onKey(event: KeyEvent?): Boolean = false
    open fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean = false
    open fun dispatchKeyEvents(keyEvent: KeyEvent, position: Int): Boolean = false
    open fun onFocusChange(view: View, hasFocus: Boolean){}
    /**
     * A two-argument call goes to the overload above. An explicit null third argument picks the
     * List overload below, since its parameter type is more specific.
     */
    open fun onFocusChange(view: View, hasFocus: Boolean, item: Any? = null){}
    open fun onFocusChangeNoneFilter(view: View, hasFocus: Boolean, item: Any? = null){}
    open fun onFocusChange(view: View, hasFocus: Boolean, list: List<Any?>? = null){}
    open fun onLoadMore(){}
    open fun canExpandMenu(){}
}
