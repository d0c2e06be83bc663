/*
 * Hosts a KPlusFragment and passes it the "data" bundle from the intent. On creation it opens with
 * isClearBackStack set to true. A later intent delivered to the running activity opens another
 * KPlusFragment with it set to false.
 */
package com.talmeza.app.tv.kplus

import android.content.Intent
import android.os.Bundle
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R

class KPlusActivty : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kplus)
        openFragment(
            intent.getBundleExtra("data"), KPlusFragment(),
            isClearBackStack = true
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            openFragment(
                it.getBundleExtra("data"),
                KPlusFragment(),
                isClearBackStack = false
            )
        }
    }
}
