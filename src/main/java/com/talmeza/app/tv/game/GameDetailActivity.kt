/*
 * Hosts a GameDetailFragment built from the launching intent's "data" bundle and rebuilds it from
 * each new intent delivered to the running activity. Key presses go to the visible fragment before
 * the activity handles them itself.
 */
package com.talmeza.app.tv.game

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class GameDetailActivity:BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_details)

        setSourceScreen("FromGameDetaislActivity")

        showFragment(intent.getBundleExtra("data"),GameDetailFragment(),false, false, requestFocus = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a visible fragment that implements OnKeyDownListener is asked; if it returns true
        // the key is consumed, otherwise the default handling runs.
        if (this.currentFragment() != null && this.currentFragment()!!.isVisible && this.currentFragment() is OnKeyDownListener) {
            if ((this.currentFragment() as OnKeyDownListener).onKeyDown(keyCode,event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode,event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.apply {
            // The bundle is read from the delivered intent, because getIntent() still returns the
            // launching intent when setIntent is not called.
            this@GameDetailActivity.showFragment(intent.getBundleExtra("data"),GameDetailFragment(),false, false, requestFocus = true)
        }

    }

}
