/*
 * Hosts AppStoreFragment and passes it the "data" bundle extra, both on first launch and when a
 * new intent reaches the running activity. In both cases the fragment replaces the one already
 * shown. Key presses go to the visible current fragment first, and BaseActivity handles them when
 * it does not.
 */
package com.talmeza.app.tv.app_store

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener


class AppStoreActivity : BaseActivity() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_store)
        trackScreen("FromAppStoreActivity")
        loadBackground(iv_background, R.drawable.background_all)
        openFragment(intent?.getBundleExtra("data"), AppStoreFragment(), false, false, replace = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = currentFragment()
        // A missing or hidden fragment gets no chance to handle the key.
        return if (fragment == null || (!fragment.isVisible)) {
            super.onKeyDown(keyCode, event)
        } else {
            // The fragment consumes the key only if its onKeyDown returns true.
            if (fragment is OnKeyDownListener && (fragment as OnKeyDownListener).onKeyDown(keyCode, event)) {
                return true
            } else super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // A new AppStoreFragment is created, so the previous fragment's state is dropped in
            // favour of the new data.
            openFragment(it.getBundleExtra("data"), AppStoreFragment(), false, false, replace = true)
        }
    }
}
