/*
 * Shows LibraryFragment over a full-screen background. A new fragment is built from the "data"
 * bundle extra both on first creation and for each new intent delivered to the running activity.
 * Key presses are offered to the visible current fragment before the default handling runs.
 */
package com.talmeza.app.tv.library

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class LibraryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_library)
        setSourceScreen("FromLibraryActivity")
        this.initBackground()

        // The five boolean flags are passed as they are, and showFragment decides what they mean.
        showFragment(
            this.intent.getBundleExtra("data"),
            LibraryFragment(),
            false,
            false,
            false,
            false,
            true
        )
    }

    /**
     * A new LibraryFragment is built from the new intent's bundle rather than reusing the shown
     * one. This is needed because onNewIntent does not replace this.intent, so onCreate's read
     * would still see the old extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.run {
            showFragment(
                intent.getBundleExtra("data"),
                LibraryFragment(),
                false,
                false,
                false,
                false,
                true
            )
        }
    }

    /**
     * The drawable is loaded at the display's full pixel width and height, so it is sized to cover
     * the whole screen.
     */
    private fun initBackground() {
        FrescoProxy.run {
            this.loadImage(
                findViewById<SimpleDraweeView?>(R.id.iv_background),
                resId = R.drawable.background_payment,
                width = this@LibraryActivity.resources.displayMetrics.widthPixels,
                height = this@LibraryActivity.resources.displayMetrics.heightPixels
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key goes to the current fragment only when the fragment is visible and the fragment implements
        // OnKeyDownListener. If the fragment returns true, the key is consumed. Otherwise the
        // default handling runs.
        if (this.currentFragment()?.isVisible == true && this.currentFragment() is OnKeyDownListener && (this.currentFragment() as OnKeyDownListener).onKeyDown(
                keyCode,
                event
            )
        ) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
