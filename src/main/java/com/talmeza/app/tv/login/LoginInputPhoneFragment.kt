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
 * The phone-number step of LoginActivity (missing from the first commit, written from its
 * callers: the activity, and the login-phone handler, observer and actions of this package, which
 * open the password or OTP step, warn before a forced login and show errors).
 */
class LoginInputPhoneFragment : BaseLoginFragment() {
    val warningDialog get() = warningsDialog
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_input_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bt_continue).setOnClickListener {
            requestLogin(viewModel.countryCode ?: "84", view.findViewById<CustomEditText>(R.id.edt_phone).text?.toString() ?: "")
        }
    }

    fun showLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
    }

    fun showErrorWithRetry(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)

    /** Checks the number; the response opens the password or OTP step. */
    fun requestLogin(countryCode: String, phoneNumber: String) {
        viewModel.countryCode = countryCode
        viewModel.phoneNumber = phoneNumber
        viewModel.checkPhoneNumber(countryCode, phoneNumber, LoginPhoneLiveDataHandler(this, countryCode, phoneNumber,
            LoginPhoneResponseHandler(this, countryCode, phoneNumber), System.currentTimeMillis()), this)
    }

    /** Logs in with the number after the too-many-devices warning. */
    fun login(countryCode: String, phoneNumber: String) =
        viewModel.loginWithPhone(countryCode, phoneNumber, LoginPhoneLiveDataHandler(this, countryCode, phoneNumber,
            LoginPhoneResponseHandler(this, countryCode, phoneNumber), System.currentTimeMillis()), this)
}
