package com.talmeza.app.tv.vod

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class VODV2Activity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vod)
        setSourceScreen("FromVodActivity")
        // If the "data" extra is absent, getBundleExtra returns null and the fragment gets no
        // bundle.
        openFragment(intent.getBundleExtra("data"), VODFragmentV2(), false, false, executePendingTransactions = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Every new intent opens a fresh fragment rather than reusing the current one.
        if (intent != null) {
            openFragment(intent.getBundleExtra("data"), VODFragmentV2(), false, false, executePendingTransactions = true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment sees the key only when the fragment is visible and it implements OnKeyDownListener. A
        // true return consumes the key. Otherwise, or with no fragment, the default handling runs.
        if (currentFragment()?.isVisible ?: false && currentFragment() is OnKeyDownListener &&
            (currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
