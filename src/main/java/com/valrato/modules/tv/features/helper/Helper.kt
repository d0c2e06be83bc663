/*
 * Shows or hides two optional edge views around a WebView depending on whether it can still scroll
 * down or up. One entry point checks once, 100 ms after it is called. The other installs a scroll
 * listener that checks again on every scroll change. Visibility changes go through Utils.hide and
 * Utils.show, and a null view is skipped.
 */
package com.valrato.modules.tv.features.helper

import android.view.View
import android.webkit.WebView
import com.valrato.modules.util.Utils

object Helper {
    /**
     * Checks each direction on its own: canScrollVertically(1) tests downward and controls the
     * bottom view, and -1 tests upward and controls the top view.
     */
    private fun updateEdgeVisibility(webView: WebView, bottom: View?, top: View?) {
        if (!webView.canScrollVertically(1)) {
            bottom?.let { Utils.hide(it) }
        } else {
            bottom?.let { Utils.show(it) }
        }
        if (!webView.canScrollVertically(-1)) {
            top?.let { Utils.hide(it) }
        } else {
            top?.let { Utils.show(it) }
        }
    }

    private fun handleScrollChange(
        webView: WebView,
        bottom: View?,
        top: View?,
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Only the first matching branch runs. At the bottom, only the bottom view is hidden and
        // the top view keeps its state. At the top, only the top view is hidden. Both views are
        // shown only when the WebView can scroll both ways.
        when {
            !webView.canScrollVertically(1) -> {
                bottom?.let { Utils.hide(it) }
            }

            !webView.canScrollVertically(-1) -> {
                top?.let { Utils.hide(it) }
            }

            else -> {
                top?.let { Utils.show(it) }
                bottom?.let { Utils.show(it) }
            }
        }
    }

    fun showOrHideViewsOnCurrentState(
        view: WebView,
        bottom: View?,
        top: View?,
    ) {
        // The check is posted to the view's message queue, so it runs on the UI thread 100 ms
        // later rather than during this call.
        view.postDelayed({
            updateEdgeVisibility(view, bottom, top)
        }, 100)
    }

    fun showOrHideViewsOnScrollChangeListener(
        view: WebView,
        bottom: View?,
        top: View?,
    ) {
        // A view holds one scroll-change listener, so this replaces any listener set earlier on
        // the same WebView.
        view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            handleScrollChange(
                view, bottom, top, v = v, scrollX = scrollX, scrollY = scrollY,
                oldScrollX = oldScrollX, oldScrollY = oldScrollY,
            )
        }
    }
}
