/*
 * Hosts the VOD player screen. On creation and on each new intent it shows a fresh
 * PlayerVodFragment with the intent's "data" bundle and clears the back stack. Key events go first
 * to the current fragment if it is visible and implements OnDispatchKeyEvent or OnKeyDownListener.
 * The activity's default handling runs only when the fragment does not consume them.
 */
package com.talmeza.app.tv.player

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.callback.OnKeyDownListener

class PlayerVodActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_vod)
        setFullScreen(false)
        setSourceScreen("FromVodPlayerActivity")
        val init = getApplication() as TVApplication
        init.initCookies()
        showFragment(intent.getBundleExtra("data"), PlayerVodFragment(), false, false, clearBackStack = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // setIntent makes later reads of intent in this activity see this new intent instead
            // of the one that started it.
            setIntent(intent)
            showFragment(intent.getBundleExtra("data"), PlayerVodFragment(), false, false, clearBackStack = true)
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // A hidden fragment, one without the interface, or one returning false leaves the event to
        // the default dispatch.
        if (currentFragment()?.isVisible == true && (currentFragment() is OnDispatchKeyEvent) && (currentFragment() as OnDispatchKeyEvent).onDispatchKeyEvent(
                keyEvent
            )
        ) {
            return true
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return if (currentFragment()?.isVisible == true && (currentFragment() is OnKeyDownListener) && (currentFragment() as OnKeyDownListener).onKeyDown(
                keyCode,
                keyEvent
            )
        ) {
            true
        } else super.onKeyDown(keyCode, keyEvent)
    }
}
