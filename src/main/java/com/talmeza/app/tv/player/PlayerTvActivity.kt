/*
 * Hosts the TV player screen, opening a new PlayerTvFragment with the intent's "data" bundle on
 * creation and on each new intent. Key presses go first to the current fragment if it is visible
 * and implements OnKeyDownListener; the activity's default handling runs only when that fragment
 * does not consume the key.
 */
package com.talmeza.app.tv.player

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.callback.OnKeyDownListener

class PlayerTvActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)
        setFullScreen(false)
        setSourceScreen("FromTVPlayerActivity")

        (application as TVApplication).initCookies()


        openFragment(intent.getBundleExtra("data"), PlayerTvFragment(), false, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        currentFragment()?.let {
            if (it.isVisible && currentFragment() is OnKeyDownListener) {
                // A true result consumes the key, so the base activity never sees it.
                if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                   return  true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let{
            // Opens a new fragment from the new intent's "data" bundle instead of updating the
            // existing one.
            openFragment(it.getBundleExtra("data"), PlayerTvFragment(), false, true)
        }
    }

}
