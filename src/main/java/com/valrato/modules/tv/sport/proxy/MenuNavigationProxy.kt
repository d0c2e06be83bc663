/*
 * Drives a vertical menu grid: it binds a MenuNavigationAdapter, turns grid selection and key
 * presses into listener callbacks, and can fade and slide the menu in after new data arrives.
 * initViews stores the Request that the other view methods read, so it must run first. A selection
 * is marked in the adapter at once but reported only through the delay handler, while clicks are
 * forwarded directly.
 */
package com.valrato.modules.tv.sport.proxy

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.KeyEvent
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.sport.adapter.MenuNavigationAdapter
import com.valrato.modules.tv.sport.model.MenuNavigation
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

class MenuNavigationProxy : SportInteractiveProxy() {

    interface EventsListener {
        interface FirstSelectedMenuNavigation : EventsListener {
            fun onFirstSelectedMenuNavigation(menuNavigation: MenuNavigation?)
        }

        interface PressKeyLeftMenuNavigation : EventsListener {
            fun onPressKeyLeftMenuNavigation(menuNavigation: MenuNavigation?)
        }
    }

    private val adapter: MenuNavigationAdapter by lazy {
        MenuNavigationAdapter()
    }
    private val delayHandler: IDelayHandler by lazy {
        IDelayHandler()
    }
    private var eventsListener: IEventListener<MenuNavigation>? = null
    private var firstSelectedListener: EventsListener.FirstSelectedMenuNavigation? = null
    private var pressKeyLeftListener: EventsListener.PressKeyLeftMenuNavigation? = null
    private lateinit var request: Request

    fun currentSelectedMenu(): MenuNavigation? {
        return if (::request.isInitialized) {
            // A missing view becomes position -1, which is passed to adapter.item as is.
            adapter.item(request.vgvMenuNavigation?.selectedPosition ?: -1)
        } else {
            null
        }
    }

    fun destroyViews() {
        // This runs before the isInitialized check, so the delay handler is reset even if
        // initViews was never called.
        delayHandler.reset()
        if (::request.isInitialized) {
            request.vgvMenuNavigation?.also {
                it.adapter = null
            }
            request.vgvMenuNavigation = null
        }
    }

    fun initViews(request: Request) {
        this.request = request
        request.vgvMenuNavigation?.also { f ->
            f.setGravity(Gravity.START)

            // The adapter is assigned without comparing it to the current one, and both listeners
            // below are created anew on every initViews call.
            f.adapter = adapter

            f.setEventsListener(object : IEventListener<MenuNavigation> {
                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    // Only the key-down of DPAD left is handled. The entry under the cursor is
                    // marked when it exists, and the left-key listener is told even when the entry
                    // is null. Returning true skips the default handling in super for this key.
                    if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        val selectedPosition = request.vgvMenuNavigation?.selectedPosition ?: -1
                        val menuNavigation = adapter.item(selectedPosition)
                        menuNavigation?.also {
                            adapter.selectedItemBy(selectedPosition)
                        }
                        pressKeyLeftListener?.onPressKeyLeftMenuNavigation(menuNavigation)
                        return true
                    }
                    return super.dispatchKeyEvents(event)
                }

                override fun onSelectedItem(pos: Int) {
                    // The highlight moves at once; the outer listener hears of it only when the
                    // delay handler calls onSuccess.
                    adapter.selectedItemBy(pos)

                    // Each selection installs a new callback that captures its own pos, then calls
                    // start again. The item is looked up with itemSafe only when the callback
                    // fires.
                    delayHandler.setCallback(object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            eventsListener?.onSelectedItem(pos, adapter.itemSafe(pos))
                        }
                    })
                    delayHandler.start()
                }
            })

            adapter.setEventsListener(object : IEventListener<MenuNavigation> {
                // Clicks skip the delay and go straight to the outer listener.
                override fun onClickedItem(pos: Int, data: MenuNavigation) {
                    eventsListener?.onClickedItem(pos, data)
                }
            })
        }
    }

    fun requestFocus() {
        if (::request.isInitialized && adapter.size() > 0) {
            request.vgvMenuNavigation?.requestFocus()
        }
    }

    fun setOnEventsListener(onEventsListener: IEventListener<MenuNavigation>) {
        eventsListener = onEventsListener
    }

    fun setOnFirstSelectedMenuNavigation(onFirstSelectedMenuNavigation: EventsListener.FirstSelectedMenuNavigation) {
        firstSelectedListener = onFirstSelectedMenuNavigation
    }

    fun setOnPressKeyLeftMenuNavigation(onPressKeyLeftMenuNavigation: EventsListener.PressKeyLeftMenuNavigation) {
        pressKeyLeftListener = onPressKeyLeftMenuNavigation
    }

    fun submit(menuNavigations: List<MenuNavigation>, hasAnimation: Boolean) {
        // The trailing lambda is handed to refresh. It reads request without an isInitialized
        // check, so with hasAnimation true, initViews must already have run.
        adapter.refresh(menuNavigations) {
            if (hasAnimation) {
                // Fade the menu in while sliding it from the right
                val verticalGravityPadding =
                    request.vgvMenuNavigation?.resources?.getDimension(R.dimen._19sdp) ?: 0f
                // The slide starts at twice the _19sdp dimension. If that dimension is 20 px,
                // translationX runs from 40 to 1 while alpha goes from 0 to 1 over 500 ms. Without
                // a view the distance is 0.
                val startPaddingVal = (verticalGravityPadding * 2).toFloat()
                AnimatorSet().also {
                    it.playTogether(
                        ObjectAnimator.ofFloat(
                            request.vgvMenuNavigation,
                            "alpha", 0f, 1f
                        ),
                        ObjectAnimator.ofFloat(
                            request.vgvMenuNavigation,
                            "translationX", startPaddingVal, 1f
                        )
                    )
                    it.duration = 500L
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // Posted when the animation starts rather than when it ends, so focus
                            // moves while the menu is still fading in.
                            request.vgvMenuNavigation?.post(FocusRunnable(this@MenuNavigationProxy))
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {}
                    })
                    it.start()
                }
            }
        }
    }

    data class Request(
        var vgvMenuNavigation: IVerticalGridView?
    )

    // Selects the second menu entry and moves focus to the menu
    internal class FocusRunnable(private val proxy: MenuNavigationProxy) : Runnable {
        /**
         * Reads the proxy's request at run time, so if destroyViews has already cleared the view,
         * both calls do nothing.
         */
        override fun run() {
            proxy.request.vgvMenuNavigation?.setSelectedPosition(1)
            proxy.request.vgvMenuNavigation?.requestFocus()
        }
    }
}
