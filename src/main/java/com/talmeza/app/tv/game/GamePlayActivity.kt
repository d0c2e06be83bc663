/*
 * Hosts a GamePlayFragment built from the intent's "data" bundle and replaces it when a new intent
 * arrives. Key events reach the visible fragment in two stages: first through dispatchKeyEvent if
 * it implements OnDispatchKeyEvent, then through onKeyDown if it implements OnKeyDownListener.
 * Either stage can consume the key.
 */
package com.talmeza.app.tv.game

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.callback.OnKeyDownListener

class GamePlayActivity : BaseActivity() {

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // This runs before views or onKeyDown see the event; returning true here means neither is
        // reached, for key down and key up alike.
        if (this.currentFragment() != null && this.currentFragment()!!.isVisible && this.currentFragment() is OnDispatchKeyEvent)
            if ((this.currentFragment() as OnDispatchKeyEvent).onDispatchKeyEvent(event)) {
                return true
            }

        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_play)
        setSourceScreen("FromGamePlayActivity")
        showFragment(intent.getBundleExtra("data"),GamePlayFragment(),false, false, requestFocus = true)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (this.currentFragment() != null && this.currentFragment()!!.isVisible && this.currentFragment() is OnKeyDownListener) {
            if ((this.currentFragment() as OnKeyDownListener).onKeyDown(keyCode,event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode,event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.apply {
            // The bundle is read from the delivered intent, because getIntent() still returns the
            // launching intent when setIntent is not called.
            this@GamePlayActivity.showFragment(intent.getBundleExtra("data"),GamePlayFragment(),false, false, requestFocus = true)
        }

    }
}
