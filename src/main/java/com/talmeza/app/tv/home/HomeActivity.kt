/*
 * Hosts the TV home screen. On creation, and again on each new intent, it puts in a fresh
 * HomeFragment and clears the back stack. A back press opens an exit dialog instead of closing
 * straight away. The dialog is built once and reused, and only its exit action runs the default
 * back behaviour.
 */
package com.talmeza.app.tv.home

import android.content.Intent
import android.os.Bundle
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ExitDialog

class HomeActivity : BaseActivity() {
    private var exitDialog: ExitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        trackScreen("FromHomeActivity")
        replaceFragment(null, HomeFragment(), false, false, clearBackStack = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            replaceFragment(null, HomeFragment(), false, false, clearBackStack = true)
        }
    }

    override fun onBackPressed() {
        // The dialog is created on the first back press only; later presses show the same instance
        // with its callbacks already wired.
        if (exitDialog == null) {
            exitDialog = ExitDialog.newInstance()
            exitDialog?.onClickExit = { super.onBackPressed() }
            exitDialog?.onClickReportError = {
                when (currentFragment) {
                    is HomeFragment -> (currentFragment as HomeFragment).initTrackingSession()
                }
            }
            exitDialog?.onClickBuyPackage = {
                when (currentFragment) {
                    is HomeFragment -> (currentFragment as HomeFragment).sharedPreferencesProxy
                }
            }
        }
        exitDialog?.show(supportFragmentManager, "ExitDialog")
    }
}
