/*
 * Hosts a SportDetailFragment built from the "data" bundle extra of the starting intent, and
 * builds it again from each new intent delivered to this activity. Key presses go first to the
 * current fragment when it is visible and implements OnKeyDownListener, and otherwise fall back to
 * the default handling.
 */
package com.talmeza.app.tv.sport.detail

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class SportDetailActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport_detail)
        setSourceScreen("FromSportDetailActivity")

        // The bundle is passed on as is. If the intent has no "data" extra, getBundleExtra returns
        // null and the fragment receives null.
        replaceFragment(intent.getBundleExtra("data"), SportDetailFragment(), false, withAnimation = true)

    }

    /**
     * The current fragment gets the key first when the fragment is visible and it implements
     * OnKeyDownListener. Returning true consumes the key; otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, msg: KeyEvent?): Boolean {
        val fragment = currentFragment()
        if (fragment != null
            && fragment.isVisible
            && currentFragment() is OnKeyDownListener
        ) {
            if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, msg)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, msg)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Each new intent swaps in a fresh fragment built from the new intent's bundle instead
            // of updating the existing fragment.
            replaceFragment(intent.getBundleExtra("data"), SportDetailFragment(), false, withAnimation = true)
        }
    }


}
