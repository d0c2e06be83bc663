package com.talmeza.app.tv.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class SearchActivity : BaseActivity() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setupScreen(true)
        loadBackground(iv_background, R.drawable.background_all)
        // The back stack is cleared, so the search fragment is the only entry.
        showFragment(null, SearchFragment(), false, false, clearBackStack = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = currentFragment()
        // The current fragment gets the key only when its the fragment is visible and it implements
        // OnKeyDownListener. Otherwise default handling applies.
        if (fragment?.isVisible == true && fragment is OnKeyDownListener && fragment.onKeyDown(
                keyCode,
                event
            )
        ) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any new intent replaces the shown search with a fresh fragment and clears the back
        // stack. A null intent keeps the current one.
        intent?.let {
            showFragment(null, SearchFragment(), false, false, clearBackStack = true)
        }

    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
    }

    companion object {
    }
}
