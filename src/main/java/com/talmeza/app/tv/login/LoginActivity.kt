/*
 * Hosts the login flow. It sets a screen-sized background image and starts at
 * LoginInputPhoneFragment with a cleared back stack, both on creation and whenever a new intent
 * arrives. Key presses go first to the visible current fragment if it implements
 * OnKeyDownListener. Back presses pop fragments until one or none is left.
 */
package com.talmeza.app.tv.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class LoginActivity : BaseActivity() {
    /**
     * Loads the login background image sized to the screen.
     */
    private fun setupBackground() {
        val imageLogo = findViewById<SimpleDraweeView>(R.id.iv_background)
        val logoId = R.drawable.background_login
        FrescoProxy
                .loadImage(
                        imageLogo,
                        resId = logoId,
                        width = resources.displayMetrics.widthPixels,
                        height = resources.displayMetrics.heightPixels
                )
    }

    /**
     * On the first screen, finishes the activity unless running on an Android TV box or SDMC box.
     */
    override fun onBackPressed() {
        // With one or zero entries the super call is skipped, so back never pops the first screen.
        when (supportFragmentManager.backStackEntryCount) {
            1, 0 -> {
                if (!Utils
                                .isAndroidTvBox() && !Utils.isSdmcBox()
                ) {
                    finish()
                }
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Setup background for the application
        setupBackground()
        addFragment(null, LoginInputPhoneFragment(), true, false, clearBackStack = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A fragment that returns true from onKeyDown consumes the key; otherwise the activity's
        // default handling runs.
        if (currentFragment() != null) {
            if ((currentFragment()!!.isVisible && currentFragment() is OnKeyDownListener)) {
                if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null)
            // A new intent restarts the flow at phone input, clearing any screens left on the back
            // stack.
            addFragment(null, LoginInputPhoneFragment(), false, false, clearBackStack = true)
    }

    companion object
}
