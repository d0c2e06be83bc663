/*
 * Shared base for login screens. It stores or clears the login tokens in shared preferences, moves
 * to the success screen, and runs a once-a-second countdown that writes a wait message into an
 * error TextView. The countdown uses one Handler and one Runnable kept in fields.
 * initTrackingSession cancels the pending tick and drops the Runnable. It is called before each
 * new countdown, when a countdown ends and in onStop, so at most one countdown ticks at a time.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.utils.DateTimeUtil

open class BaseLoginFragment : BaseFragment() {
    private var remainingTime: Int = 0
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private var isCountdownActive = false
    /**
     * Resolved on first use; activity!! throws if the fragment is not attached at that moment.
     */
    private val sharedPreferencesProxy by lazy {
        activity!!.applicationContext.let { appContext ->
            SharedPreferencesProxy.getInstance(
                    appContext
            )
        }
    }

    private fun initTrackingSession() {
        // Removes any pending tick and nulls the Runnable, so the next startCountdown builds a
        // fresh one.
        handler?.removeCallbacks(countdownRunnable)
        countdownRunnable = null
    }

    /** Login screens that take focus from the activity's menu return true once they have it. */
    open fun handleBack(): Boolean = false

    override fun onStop() {
        super.onStop()
        initTrackingSession()
    }

    protected fun saveLoginState(accessToken: String, accessTokenType: String, userPhone: String) {
        // Both the token and the token type must be non-empty to mark the user logged in;
        // otherwise all four keys are removed, so a half-filled login is never stored. apply()
        // writes in the background.
        if (accessToken != "" && accessTokenType != "") {
            val editor = sharedPreferencesProxy.preferences.edit()
            editor.putBoolean("IsUserLogin", true)
            editor.putString("AccessToken", accessToken)
            editor.putString("AccessTokenType", accessTokenType)
            editor.putString("UserPhone", userPhone)
            editor.apply()
        } else {
            val editor = sharedPreferencesProxy.preferences.edit()
            editor.remove("IsUserLogin")
            editor.remove("AccessToken")
            editor.remove("AccessTokenType")
            editor.remove("UserPhone")
            editor.apply()
        }
    }

    fun changeToLoginSuccessFragment(activity: LoginActivity, accessToken: String, accessTokenType: String, userPhone: String, successDes: String = "") {
        // Login state is written before the success screen is added; an empty successDes puts no
        // description key in the bundle.
        saveLoginState(accessToken, accessTokenType, userPhone)
        val bundle = Bundle()
        if (successDes.length > 0) {
            bundle.putString("DescriptionLoginSuccess", successDes)
        }
        activity.addFragment(bundle, LoginSuccessFragment(), true, false, true)
    }

    /**
     * remainingTime is given in seconds and converted to milliseconds. Returns true when a
     * countdown was started, and false, with the error view hidden, when the time is zero or less.
     */
    fun startCountdown(remainingTime: Int, tv_error: AppCompatTextView): Boolean {
        initTrackingSession()
        if (handler == null)
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread, which is also the thread allowed to touch
            // tv_error.
            handler = Handler()

        if (countdownRunnable == null) {
            // Each tick subtracts a second before checking, and the first tick runs at once
            // through post. For example, startCountdown(3) sets 3000 ms; the first tick shows 2000
            // ms, the next a second later shows 1000 ms, and the third reaches 0, hides the view
            // and stops.
            countdownRunnable = Runnable {
                this@BaseLoginFragment.remainingTime = this@BaseLoginFragment.remainingTime - 1000
                if (this@BaseLoginFragment.remainingTime > 0) {
                    isCountdownActive = true
                    val formatTimeStr: String = String.format(
                            "%s %s",
                            "B\u1ea1n \u0111\u00e3 g\u1eedi qu\u00e1 nhi\u1ec1u y\u00eau c\u1ea7u, vui l\u00f2ng ch\u1edd sau",
                            DateTimeUtil.formatDuration(this@BaseLoginFragment.remainingTime.toLong())
                    )
                    tv_error.text = formatTimeStr
                    tv_error.visibility = View.VISIBLE
                    Log.d("HBAD-Timing", tv_error.text.toString())
                    handler?.postDelayed(countdownRunnable, 1000)
                } else {
                    isCountdownActive = false
                    tv_error.visibility = View.GONE
                    initTrackingSession()
                    Log.d("HBAD-Timing", "Gone")
                }
            }
        }

        this.remainingTime = remainingTime
        this.remainingTime = remainingTime * 1000
        if (this.remainingTime > 0)
            handler?.post(countdownRunnable)
        else {
            Log.d("HBAD-Timing", "Gone 0")
            tv_error.visibility = View.GONE
            initTrackingSession()
            return false
        }

        return true
    }
}
