/*
 * Password step of the second login flow. The typed password is sent with the arguments' country
 * code and phone number through the activity-shared LoginViewModel. On success the token is saved
 * and the screen named by WhereActivity is opened; on failure the response's message appears in
 * tv_error. Required-login, VIP and cached or fast-access results go to no-op objects, so they
 * leave this screen unchanged, and only a generic error offers a retry.
 */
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
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * The password step of LoginActivityV2 (missing from the first commit, written from its callers:
 * OpenPasswordFragmentAction opens it with CountryCode, PhoneNumber and loginType; the
 * LoginPassword callbacks of this package are its unused result slots).
 * A success saves the login and returns to the screen named by WhereActivity.
 */
class LoginInputPasswordFragment : BaseLoginFragment() {
    var loginType: String = ""
    /**
     * Activity-scoped, so this fragment and the phone and OTP steps read one LoginViewModel
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_input_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bt_continue).setOnClickListener {
            submit(view.findViewById<CustomEditText>(R.id.edt_password).text?.toString() ?: "")
        }
    }

    /**
     * code is the typed password. A retry calls submit again with the same code and rereads the
     * arguments.
     */
    private fun submit(code: String) {
        val countryCode = arguments?.getString("CountryCode") ?: ""
        val phoneNumber = arguments?.getString("PhoneNumber") ?: ""
        // The login is saved before routing, so a routing failure cannot skip the save.
        val handle: (LoginResponse) -> Unit = { response ->
            response.process(onSuccess = {
                saveLoginState(response.userData.accessToken, response.userData.accessTokenType, phoneNumber)
                routeFromWhereActivity()
            }, onError = {
                requireView().findViewById<AppCompatTextView>(R.id.tv_error).run {
                    text = response.getErrorMessage()
                    visibility = View.VISIBLE
                }
            })
        }
        // Unlike the password step of the login package, the required-login and VIP slots get
        // no-op callbacks instead of the base fragment's general handlers.
        viewModel.loadPasswordLogin(countryCode, phoneNumber, code, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { submit(code) } }, LoginPasswordRequiredLoginCallback, LoginPasswordRequiredVipCallback,
                    {}, LoginPasswordFastAccessDataCallback, LoginPasswordCachedDataCallback, handle).dispatch()
            }
        }, this)
    }
}
