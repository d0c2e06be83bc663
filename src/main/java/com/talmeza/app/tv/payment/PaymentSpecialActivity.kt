/*
 * Runs the special-offer payment screen. It shares the activity_payment layout and the payment
 * background with the package-plan screen, but its first fragment is PaymentSpecialFragment, built
 * from the launch intent's "data" bundle. Each new intent shows a fresh PaymentSpecialFragment
 * with that bundle. Key presses go to the visible fragment first, and the activity falls back to
 * BaseActivity's handling.
 */
package com.talmeza.app.tv.payment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentSpecialActivity : BaseActivity() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_payment)

    loadBackground()

    // The bundle is null if the intent carries no "data" extra.
    showFragment(intent.getBundleExtra("data"), PaymentSpecialFragment(), true, false, requestFocus = true)
  }

  private fun loadBackground() {
    // Requesting the image at the display's pixel dimensions makes it cover the whole screen.
    FrescoProxy.loadImage(iv_background, resId = R.drawable.background_payment,
        width = resources.displayMetrics.widthPixels, height = resources.displayMetrics.heightPixels)
  }

  // The visible fragment gets the first chance to handle the key.
  override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
    // The cast runs only after the is check succeeds. A fragment that returns false lets the key
    // fall through to BaseActivity.
    if (currentFragment()?.isVisible == true && currentFragment() is OnKeyDownListener && (currentFragment() as OnKeyDownListener).onKeyDown(keyCode, keyEvent)) return true
    return super.onKeyDown(keyCode, keyEvent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    intent ?: return
    // A new PaymentSpecialFragment is created for every new intent.
    showFragment(intent.getBundleExtra("data"), PaymentSpecialFragment(), false, false, true, requestFocus = true)
  }

  companion object
}
