package com.talmeza.app.tv.login_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.login.BaseLoginFragment
import com.talmeza.app.tv.login_v2.callback.OnLoginEventsListener
import com.talmeza.app.tv.view.CustomEditText

/**
 * The phone-number step of LoginActivityV2 (missing from the first commit, written from its
 * callers: the activity, and the login-phone observer, response handler and actions of this
 * package, which open the password or OTP step, show errors and the device-limit warning).
 */
class LoginInputPhoneFragment : BaseLoginFragment() {
    var loginType: String = ""
    val limitDevicesDialog by lazy { LimitDevicesDialogFactory() }
    private var enabled = true
    private var loginEventsListener: OnLoginEventsListener? = null
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(LoginViewModel::class.java)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setLoginEventsListener(listener: OnLoginEventsListener?) {
        loginEventsListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_input_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = view.findViewById<CustomEditText>(R.id.edt_phone)
        phone.isEnabled = enabled
        view.findViewById<View>(R.id.bt_continue).setOnClickListener {
            loginPhone(viewModel.countryCode ?: "84", phone.text?.toString() ?: "")
        }
    }

    /** Focus moves from the activity's menu into the phone field. */
    override fun handleBack(): Boolean = view?.findViewById<View>(R.id.edt_phone)?.requestFocus() ?: false

    fun showLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
    }

    fun handleLoginRequired(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)

    fun handleErrorCode(timeToBlock: Int, tvError: AppCompatTextView) = startCountdown(timeToBlock, tvError)

    fun loginPhone(countryCode: String, phoneNumber: String) {
        viewModel.countryCode = countryCode
        viewModel.phoneNumber = phoneNumber
        viewModel.loadPhoneLogin(countryCode, phoneNumber, LoginPhoneObserverSetup(this, countryCode, phoneNumber,
            LoginPhoneResponseHandler(this, countryCode, phoneNumber), System.currentTimeMillis()), this)
    }

    /** After the device-limit warning, the login goes on as a second device's. */
    fun retryLoginPhone(countryCode: String, phoneNumber: String) =
        viewModel.loadSecondaryLogin(countryCode, phoneNumber, LoginPhoneObserverSetup(this, countryCode, phoneNumber,
            LoginPhoneResponseHandler(this, countryCode, phoneNumber), System.currentTimeMillis()), this)
}
