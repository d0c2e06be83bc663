/*
 * Hosts VODFragment and passes it the "data" bundle extra from the launching intent. Each new
 * intent delivered to the running activity shows another VODFragment on the back stack. Key
 * presses are offered to the current fragment before the activity's default handling.
 */
package com.talmeza.app.tv.vod

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class VODActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)

        // The screen label is set before the fragment is shown.
        setSourceScreen("FromVodActivity")
        showFragment(intent.getBundleExtra("data"), VODFragment(), addToBackStack = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let {
            // A new fragment instance is created for every new intent instead of reusing the shown
            // one.
            showFragment(intent.getBundleExtra("data"), VODFragment(), addToBackStack = true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys reach the fragment only when the fragment is visible and it implements OnKeyDownListener.
        // Unconsumed keys fall through.
        currentFragment()?.let {
            if (it.isVisible) {
                currentFragment()?.let {
                    if (it is OnKeyDownListener) {
                        if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                            // Returning true stops the key here, so the base activity never
                            // handles it.
                            return true
                        }
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
