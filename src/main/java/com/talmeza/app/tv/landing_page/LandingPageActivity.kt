/*
 * Hosts the landing page screen by loading the first landing page's landscape image as the
 * background and handing the "data" bundle to a LandingPageFragment, and hands it again whenever a
 * new intent arrives.
 */
package com.talmeza.app.tv.landing_page

import android.content.Intent
import android.os.Bundle
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.core.model.LandingPage

class LandingPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_page)

        setFromSource("FromLandingPageActivity")

        // The background is loaded only when the bundle holds a non-empty LandingPages list; the
        // fragment is shown either way.
        intent?.getBundleExtra("data")?.run {
            getParcelableArrayList<LandingPage>("LandingPages")?.run {
                if (isNotEmpty()) {
                    loadBackground(
                        this@LandingPageActivity.findViewById<SimpleDraweeView>(R.id.iv_background),
                        url = this[0].landscape
                    )
                }
            }
        }
        showFragment(intent?.getBundleExtra("data"), LandingPageFragment())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Only the fragment is replaced here, so the background keeps the image chosen in
            // onCreate.
            showFragment(intent.getBundleExtra("data"), LandingPageFragment())
        }
    }
}
