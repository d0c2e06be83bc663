/*
 * Hosts the HBO playback screen: on creation it sets the layout, tags its source, initializes
 * cookies on the application and shows an HBOPlayerTvFragment built from the intent's "data"
 * bundle. A later intent shows a new fragment from its own bundle, and key presses are offered to
 * the visible fragment first.
 */
package com.talmeza.app.tv.hbo

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.callback.OnKeyDownListener

/**
 * hbo 播放
 */
class HBOPlayerTvActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)
        setFromSource("FromHBOTVPlayerActivity")
        val mApp = application as TVApplication
        // Cookies are initialized before the fragment is shown.
        mApp.initCookies()
        // A missing "data" extra yields null, which is passed on to showFragment unchanged.
        val mBundle: Bundle? = intent.getBundleExtra("data")
        showFragment(mBundle, HBOPlayerTvFragment(), false, false, false, false, true)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The key reaches the fragment only when the fragment is visible and it implements OnKeyDownListener;
        // if it returns false, default activity handling still runs.
        if (currentFragment != null && currentFragment!!.isVisible)
            if (currentFragment is OnKeyDownListener)
                if ((currentFragment as OnKeyDownListener).onKeyDown(keyCode, event))
                    return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            val mBundle: Bundle? = intent.getBundleExtra("data")
            // A new fragment instance is created for every delivered intent.
            showFragment(mBundle, HBOPlayerTvFragment(), false, false, false, false, true)
        }
    }
}
