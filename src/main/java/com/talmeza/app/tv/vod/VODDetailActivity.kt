/*
 * Hosts VODDetailFragment and passes it the "data" bundle extra from the launching intent. When
 * the running activity receives a new intent, it pushes another VODDetailFragment onto the back
 * stack. Key presses go to the current fragment first, and only keys it leaves unhandled reach the
 * activity's default handling.
 */
package com.talmeza.app.tv.vod

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class VODDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod_detail)

        // The screen label is set before the fragment is shown.
        setSourceScreen("FromVodDetailActivity")
        showFragment(intent.getBundleExtra("data"), VODDetailFragment(), addToBackStack = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let {
            // Every new intent adds a fresh fragment, so repeated intents stack up entries that
            // Back pops one at a time.
            showFragment(intent.getBundleExtra("data"), VODDetailFragment(), addToBackStack = true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The current fragment gets the key only if the fragment is visible and it is an OnKeyDownListener.
        // Otherwise default handling applies.
        currentFragment()?.let {
            if (it.isVisible) {
                currentFragment()?.let {
                    if (it is OnKeyDownListener) {
                        if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                            // A true result from the fragment ends handling here.
                            return true
                        }
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
