/*
 * Collects the OTP and sends it, with the phone number and country code from the arguments, to the
 * shared activity-scoped LoginViewModel. The result goes to a VerifyOtpLiveDataObserver built from
 * this fragment, the inputs, a VerifyOtpResponseHandler and the request's start time. The fragment
 * exposes loading and error-with-retry methods that these helpers can call.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomEditText

/**
 * The OTP step of LoginActivity (missing from the first commit, written from its callers:
 * OpenOtpAction opens it with CountryCode and PhoneNumber; VerifyOtpLiveDataObserver and
 * VerifyOtpResponseHandler retry, finish the login or open the password screens).
 */
class LoginVerifyOtpFragment : BaseLoginFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_verify_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bt_continue).setOnClickListener {
            // The phone number comes first here to match verifyOtp's parameters, while
            // viewModel.verifyOtp takes the country code first, so swapping either order mixes the
            // two up.
            verifyOtp(arguments?.getString("PhoneNumber") ?: "", arguments?.getString("CountryCode") ?: "",
                view.findViewById<CustomEditText>(R.id.edt_otp).text?.toString() ?: "")
        }
    }

    /**
     * view is null before onCreateView and after onDestroyView, so both loading methods then do
     * nothing.
     */
    fun showLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
    }

    fun showErrorWithRetry(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)

    /**
     * System.currentTimeMillis() is the moment the request starts, handed to the observer.
     */
    fun verifyOtp(phoneNumber: String, countryCode: String, otpCode: String) =
        viewModel.verifyOtp(countryCode, phoneNumber, otpCode, VerifyOtpLiveDataObserver(this, phoneNumber, countryCode, otpCode,
            VerifyOtpResponseHandler(this, phoneNumber, countryCode), System.currentTimeMillis()), this)
}
