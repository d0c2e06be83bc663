/*
 * Hosts the notification screen. It sets the layout and the screen name, loads a full-screen
 * background image, and adds a NotificationFragment. Key presses go first to the current fragment.
 * Each new intent adds a further NotificationFragment.
 */
package com.talmeza.app.tv.notification

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class NotificationActivity : BaseActivity() {

    companion object {
        /**
         * Also passed to setScreenName in onCreate.
         */
        const val TAG = "FromNotificationActivity"
    }

    /**
     * The current fragment sees the key first when the fragment is visible and it implements OnKeyDownListener.
     * It consumes the key by returning true; otherwise default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment: Fragment? = currentFragment()

        if (fragment != null && fragment.isVisible && currentFragment() is OnKeyDownListener) {
            if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_notification)
        setScreenName(TAG)
        loadBackground()

        addFragment(null, NotificationFragment(), false, false, false, false, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            // Each delivered intent adds a fresh NotificationFragment instead of reusing the one
            // already shown.
            addFragment(null, NotificationFragment(), false, false, false, false, true)
        }
    }

    private fun loadBackground() {
        // The background is requested at the display's pixel size, so it is decoded at the size of
        // the screen.
        FrescoProxy
                .loadImage(
                        findViewById<SimpleDraweeView>(R.id.iv_background),
                        resId = R.drawable.background_payment,
                        width = resources.displayMetrics.widthPixels,
                        height = resources.displayMetrics.heightPixels
                )
    }
}
