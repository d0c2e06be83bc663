package com.talmeza.app.tv.ide_ads

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener

class IdeAdsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_landing_page)
        setScreenName("FromLandingPageActivity")
        addFragment(
            intent?.getBundleExtra("data"),
            IdeAdsFragment(), addToBackStack = false,
            withAnimation = true
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // A key reaches the fragment only when the fragment is visible and the fragment implements
        // OnKeyDownListener. IdeAdsFragment consumes every key it gets, so the default handling
        // then never runs.
        if (currentFragment()?.isVisible == true && currentFragment() is OnKeyDownListener) {
            if ((currentFragment() as OnKeyDownListener).onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null intent adds nothing; otherwise a new IdeAdsFragment is added with the new "data"
        // extra.
        if (intent != null) {
            addFragment(
                intent.getBundleExtra("data"), IdeAdsFragment(),
                addToBackStack = false,
                withAnimation = true
            )
        }
    }
}
