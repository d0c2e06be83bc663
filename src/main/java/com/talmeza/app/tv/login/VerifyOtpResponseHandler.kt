/*
 * Turns a LoginResponse from OTP verification into the next login screen or an on-screen message.
 * The observer calls it with the response. It first hides loading, then lets data.process choose a
 * branch. On success, otpType decides: 1, 7 and 9 complete login with the returned access token,
 * while 2 and 3 open the password screen in create or reset mode with the verify token. Failure
 * branches put the server's error message into tv_error, except too-many-requests, which runs a
 * countdown of timeToBlock in that same view.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class VerifyOtpResponseHandler(
    private val fragment: LoginVerifyOtpFragment,
    private val phoneNumber: String,
    private val countryCode: String
) : ((LoginResponse) -> Unit) {
    override fun invoke(data: LoginResponse) {
        // Done before branching, so loading is cleared on every outcome, including an otpType that
        // no case matches.
        fragment.hideLoading()
        data.process(
            onSuccess = {
                when (data.otpType) {
                    // Each case casts fragment.activity to LoginActivity, which throws if the
                    // fragment sits in another activity or is detached. Any other otpType does
                    // nothing beyond the hidden loading.
                    1, 7, 9 -> {
                        // Uses context!!, which throws if the fragment has lost its context. The
                        // description string comes from resources, not from the response.
                        fragment.changeToLoginSuccessFragment(
                            fragment.activity as LoginActivity,
                            data.userData.accessToken,
                            data.userData.accessTokenType,
                            phoneNumber,
                            fragment.context!!.resources.getString(R.string.text_login_success_delete_token_des)
                        )
                    }
                    // Types 2 and 3 differ only in the PasswordType value, so one password screen
                    // serves both creating and resetting.
                    2 -> {
                        (fragment.activity as LoginActivity)
                            .openFragment(
                                Bundle().apply {
                                    // The keys are plain string literals. The screen reading this
                                    // Bundle must use the same spelling, or it gets null.
                                    putString("CountryCode", countryCode)
                                    putString("PhoneNumber", phoneNumber)
                                    putString("VerifyToken", data.verifyToken)
                                    putString("PasswordType", "CreatePasswordType")
                                },
                                LoginCreatePasswordFragment(),
                                true,
                                false
                            )
                    }
                    3 -> {
                        (fragment.activity as LoginActivity)
                            .openFragment(
                                Bundle().apply {
                                    putString("CountryCode", countryCode)
                                    putString("PhoneNumber", phoneNumber)
                                    putString("VerifyToken", data.verifyToken)
                                    putString("PasswordType", "ResetPasswordType")
                                },
                                LoginCreatePasswordFragment(),
                                true,
                                false
                            )
                    }
                }
            },
            onOtpExpired = set@{
                // Every failure branch except boResetPassword shows data.getErrorMessage() in tv_error.
                // requireView throws if the view is gone.
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = data.getErrorMessage()
                // The message is set before tv_error is made visible, so the view appears already
                // filled.
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility =
                    View.VISIBLE
            },
            onSendSmsFailed = set@{
                // Looks the same as the expired-code branch. Only the server's error message tells
                // the user which one happened.
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = data.getErrorMessage()
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility =
                    View.VISIBLE
            },
            onInvalidToken = {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = data.getErrorMessage()
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility =
                    View.VISIBLE
            },
            onTooManyRequests = {
                fragment.startCountdown(
                    data.timeToBlock,
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error)
                )
            },
            onError = {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = data.getErrorMessage()
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility =
                    View.VISIBLE
            }
        )
    }
}
