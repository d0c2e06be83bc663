/*
 * Subscribes to the LiveData of a verify-OTP request and passes each emitted Resource through a
 * freshly built ResourceProxy. The first lambda shows an error whose retry resends the same phone
 * number, country code and code. Another lambda shows loading. The last lambda hands the
 * LoginResponse to VerifyOtpResponseHandler.
 */
package com.talmeza.app.tv.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

class VerifyOtpLiveDataObserver(
    private val fragment: LoginVerifyOtpFragment,
    private val phoneNumber: String,
    private val countryCode: String,
    private val otpCode: String,
    private val handler: VerifyOtpResponseHandler,
    private val startTime: Long
) : ((LiveData<Resource<LoginResponse>>) -> Unit) {
    override fun invoke(structures: LiveData<Resource<LoginResponse>>) {
        // Each invoke adds another observer, bound to the fragment's lifecycle, so it stops
        // receiving once the fragment is destroyed.
        structures.observe(fragment, Observer {
            val resourceProxy = ResourceProxy(
                it,
                {
                    fragment.hideLoading()
                    // Shows the error; its retry verifies the same code again.
                    fragment.showErrorWithRetry(it) {
                        fragment.verifyOtp(phoneNumber, countryCode, otpCode)
                    }
                },
                ResetOtpIgnoreFirstString,
                ResetOtpIgnoreStringPair,
                {
                    fragment.showLoading()
                },
                ResetOtpIgnoreFastAccessResponse,
                ResetOtpIgnoreCachedResponse,
                {
                    handler.invoke(it)
                    // Logs the milliseconds since startTime: with startTime 1000 and a current
                    // time of 1450, it logs 450.
                    Log.d(
                        "HBAD-Timing",
                        "Time onServerDataFunc verifyOtp: " + (System.currentTimeMillis() - startTime)
                    )
                }
            )
            resourceProxy.dispatch()
        })
    }
}
