/*
 * Shows a trailer screen by displaying a TrailerFragment built from the intent's "data" bundle,
 * both on creation and on each new intent. Key events go first to the current fragment, if it is
 * visible and implements the matching callback interface. The activity's default handling runs
 * only when the fragment does not consume the event.
 */
package com.talmeza.app.tv.trailer

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.callback.OnKeyDownListener

class TrailerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)
        setScreenName("FromVodDetailActivity")
        showFragment(intent.getBundleExtra("data"), TrailerFragment(), false, false, requestFocus = true)
    }

    /*OVERRIDE FUNCTION*/
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A fragment that is not visible gets no key events, and a true result from the fragment
        // stops the default dispatch.
        if (currentFragment()?.isVisible == true) {
            if (currentFragment() is OnDispatchKeyEvent) {
                if ((currentFragment() as OnDispatchKeyEvent).onDispatchKeyEvent(event)) return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentFragment()?.isVisible == true) {
            if (currentFragment() is OnKeyDownListener) {
                if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each new intent builds a fresh TrailerFragment from its own "data" bundle, so the screen
     * reflects the latest request instead of the earlier one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            showFragment(it.getBundleExtra("data"), TrailerFragment(), false, false, requestFocus = true)
        }
    }
}
