/*
 * Shows the welcome screen: sets the home layout, hides the toolbar and opens a WelcomeFragment
 * with the intent's "data" bundle, again on each new intent.
 */
package com.talmeza.app.tv.welcome

import android.content.Intent
import android.os.Bundle
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R

/**
 * 欢迎页 Activity
 */
class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setToolbarVisible(false)
        setSourceScreen("FromWelcomeActivity")
        openFragment(intent.getBundleExtra("data"), WelcomeFragment(), false, false, replace = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        // Reads the parameter because getIntent still returns the original launch intent unless
        // setIntent is called.
        openFragment(intent.getBundleExtra("data"), WelcomeFragment(), false, false, replace = true)
    }

}
