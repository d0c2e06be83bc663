/*
 * Sends the typed password, with the country code and phone number from the fragment arguments,
 * through the LoginViewModel that all login steps share. The view model returns live data, which
 * is observed for the view's lifetime. Each resource is routed through ResourceProxy: a generic
 * error offers a retry that resends the same password. A login response either opens the success
 * screen with its token or shows its error text under the field.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * The password step of LoginActivity (missing from the first commit, written from its caller:
 * OpenPasswordAction opens it with CountryCode and PhoneNumber). A success shows the login
 * success screen.
 */
class LoginInputPasswordFragment : BaseLoginFragment() {
    /**
     * Scoped to the activity, so every step fragment gets the same LoginViewModel; lazy because
     * requireActivity throws before attach.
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
            // A null text is sent as an empty password rather than being blocked.
            login(view.findViewById<CustomEditText>(R.id.edt_password).text?.toString() ?: "")
        }
    }

    private fun login(password: String) {
        // Missing arguments fall back to empty strings, and the request is still made.
        val countryCode = arguments?.getString("CountryCode") ?: ""
        val phoneNumber = arguments?.getString("PhoneNumber") ?: ""
        val handle: (LoginResponse) -> Unit = { response ->
            response.process(onSuccess = {
                changeToLoginSuccessFragment(activity as LoginActivity, response.userData.accessToken, response.userData.accessTokenType, phoneNumber)
            }, onError = {
                requireView().findViewById<AppCompatTextView>(R.id.tv_error).run {
                    text = response.getErrorMessage()
                    visibility = View.VISIBLE
                }
            })
        }
        // Each emitted resource builds a new ResourceProxy. The retry calls login again, which
        // rereads the arguments. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.loginWithPassword(countryCode, phoneNumber, password, "", { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { login(password) } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, {}, {}, handle).dispatch()
            }
        }, this)
    }
}
