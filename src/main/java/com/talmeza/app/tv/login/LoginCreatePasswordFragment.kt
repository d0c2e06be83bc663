/*
 * Collects a new password twice, checks it on the device, and sends it through the shared
 * LoginViewModel as either a password creation or a password reset, depending on the PasswordType
 * argument. onViewCreated gets the activity-scoped view model, copies the fragment arguments into
 * it, then wires the buttons and both password fields to the on-screen keyboard. A verify click
 * runs three checks in order (empty, too short, mismatch) before calling createPassword or
 * resetPassword. Those methods observe the result the view model hands back, show a loading dialog
 * while it is pending, and then open the success fragment or show the error text.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.BADKeyboard
import com.talmeza.app.tv.view.CustomEditText
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Both lateinit fields are set in onViewCreated, so a click or lifecycle callback that reads them
 * earlier would throw UninitializedPropertyAccessException.
 */
class LoginCreatePasswordFragment : BaseLoginFragment() {

    /**
     * Scoped to the activity, so the values written here stay visible to other fragments of the
     * same activity that fetch LoginViewModel the same way.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * A single instance serves both buttons and tells them apart by view id.
     */
    private lateinit var componentsListener: ComponentsListener

    /**
     * Must run after initTrackingSession because it writes into loginViewModel. A missing key
     * yields "" through the default. If arguments is null, nothing is written, and the
     * activity-scoped view model keeps whatever values it already held.
     */
    private fun getSharedPreferencesProxy2() {
        val bundle = arguments
        if (bundle != null) {
            val countryCode = bundle.getString("CountryCode", "") ?: ""
            loginViewModel.countryCode = countryCode

            val phoneNumber = bundle.getString("PhoneNumber", "") ?: ""
            loginViewModel.phoneNumber = phoneNumber

            val verifyToken = bundle.getString("VerifyToken", "") ?: ""
            loginViewModel.verifyToken = verifyToken

            // Only the exact value "CreatePasswordType" later selects createPassword; any other
            // value, including "", selects resetPassword.
            val passwordType = bundle.getString("PasswordType", "") ?: ""
            loginViewModel.passwordType = passwordType
        }
    }

    private fun initTrackingSession() {
        // Passing the activity as both scope and saved-state owner ties this instance to the
        // activity's lifetime, not to this fragment's.
        loginViewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity())).get(LoginViewModel::class.java)
        componentsListener = ComponentsListener()
    }

    private fun initEventsListener() {
        requireView().findViewById<AppCompatButton>(R.id.bt_back).setOnClickListener(componentsListener)
        requireView().findViewById<AppCompatButton>(R.id.bt_verify).setOnClickListener(componentsListener)
        // Both fields share one keyboard, scroll view and layout. Done on either field performs a
        // verify click, so keyboard submission goes through the same checks as the button.
        requireView().findViewById<CustomEditText>(R.id.et_password)?.bindKeyboard(
            keyboard = requireView().findViewById<BADKeyboard>(R.id.bad_keyboard),
            scrollView = requireView().findViewById<ScrollView>(R.id.nsv_root),
            layout = requireView().findViewById<ConstraintLayout>(R.id.cl_root),
            onDoneInput = { requireView().findViewById<AppCompatButton>(R.id.bt_verify).performClick() }
        )
        requireView().findViewById<CustomEditText>(R.id.et_confirm_password)?.bindKeyboard(
            keyboard = requireView().findViewById<BADKeyboard>(R.id.bad_keyboard),
            scrollView = requireView().findViewById<ScrollView>(R.id.nsv_root),
            layout = requireView().findViewById<ConstraintLayout>(R.id.cl_root),
            onDoneInput = { requireView().findViewById<AppCompatButton>(R.id.bt_verify).performClick() }
        )
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(LoginCreatePasswordFragment::class.java.simpleName)
        // requireView is non-null here because onResume always follows onViewCreated, so the
        // password field exists when commitInput is called on each resume.
        requireView().findViewById<CustomEditText>(R.id.et_password).commitInput()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_create_password, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Submits the new password with the verify token through loginWithPasswordAndToken. The local
     * onServerDataFunc first dismisses the loading dialog and then branches on the response. On
     * success it reads the access token and its type and opens the success fragment, tagged with
     * the reset-password string. On OTP expiry, SMS failure or a general error it shows the
     * message in tv_error; on too many requests it starts a countdown from timeToBlock on that
     * same view.
     */
    private fun resetPassword(countryCode: String, phoneNumber: String, password: String, verifyToken: String) {
        val onServerDataFunc:(loginResponse: LoginResponse) ->Unit = {
            dismissLoadingDialog()
            it.process(
                onSuccess = {
                    val loginActivity = activity as LoginActivity
                    val token = it.userData.accessToken
                    val tokenType = it.userData.accessTokenType
                    val phoneNumberFormatted = phoneNumber

                    val openFrom = getString(R.string.text_login_success_reset_password)
                    changeToLoginSuccessFragment(loginActivity, token, tokenType, phoneNumberFormatted, openFrom)
                                 },
                onOtpExpired = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } },
                onSendSmsFailed = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } },
                onTooManyRequests = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this@LoginCreatePasswordFragment.startCountdown(it.timeToBlock, this) } },
                onError = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } }
            )
        }

        // Taken before the request, so the logged figure covers the whole round trip; captured at
        // 1000 ms with data at 1350 ms, the log reads 350.
        val calculateTime = System.currentTimeMillis()
        loginViewModel.loginWithPasswordAndToken(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            verifyToken = verifyToken,
            func = {
                it.observe(this, Observer {
                    // callbacks not needed on this screen are passed as no-ops
                    ResourceProxy(
                        it,
                        {
                            // The loading dialog is closed before the general error handler runs.
                            // Its retry lambda calls resetPassword again with the same four
                            // values, which sends a fresh request and registers a new observer.
                            dismissLoadingDialog()
                            onErrorFuncGeneral.invoke(it, { resetPassword(countryCode, phoneNumber, password, verifyToken) })
                        },
                        { _, _ -> },
                        { _, _ -> },
                        { showLoadingDialog() },
                        { },
                        { },
                        {
                            // Hands the response to the branching above, then logs the elapsed
                            // time.
                            onServerDataFunc.invoke(it)
                            Log.d("App-Timing", "Time onServerDataFunc resetPassword: ${System.currentTimeMillis() - calculateTime}")
                        }
                    ).dispatch()
                })
            },
            lifeCycleOwner = this
        )
    }

    /**
     * Same flow as resetPassword, except the request goes through loginWithPassword and the
     * success fragment receives the create-password string as openFrom.
     */
    private fun createPassword(countryCode: String, phoneNumber: String, password: String, verifyToken: String) {
        val onServerDataFunc:(loginResponse: LoginResponse) ->Unit = {
            dismissLoadingDialog()
            it.process(
                onSuccess = {
                    val loginActivity = activity as LoginActivity
                    val token = it.userData.accessToken
                    val tokenType = it.userData.accessTokenType
                    val phoneNumberFormatted = phoneNumber

                    val openFrom = getString(R.string.text_login_success_create_password)
                    changeToLoginSuccessFragment(loginActivity, token, tokenType, phoneNumberFormatted, openFrom)
                },
                onOtpExpired = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } },
                onSendSmsFailed = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } },
                onTooManyRequests = { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this@LoginCreatePasswordFragment.startCountdown(it.timeToBlock, this) } },
                onError =  { requireView().findViewById<AppCompatTextView>(R.id.tv_error).run { this.text = it.getErrorMessage(); this.visibility = View.VISIBLE } }
            )
        }

        // Elapsed time is measured from here to the data callback, as in resetPassword.
        val calculateTime = System.currentTimeMillis()
        loginViewModel.loginWithPassword(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            verifyToken = verifyToken,
            func = {
                it.observe(this, Observer {
                    // callbacks not needed on this screen are passed as no-ops
                    ResourceProxy(
                        it,
                        {
                            // The retry re-enters createPassword with the original arguments, so a
                            // retry never switches to the reset path.
                            dismissLoadingDialog()
                            onErrorFuncGeneral.invoke(it, { createPassword(countryCode, phoneNumber, password, verifyToken) })
                        },
                        { _, _ -> },
                        { _, _ -> },
                        { showLoadingDialog() },
                        { },
                        { },
                        {
                            // The log runs after the response has been handled, so the time
                            // includes starting the fragment transition on success.
                            onServerDataFunc.invoke(it)
                            Log.d("App-Timing", "Time onServerDataFunc createPassword: ${System.currentTimeMillis() - calculateTime}")
                        }
                    ).dispatch()
                })
            },
            lifeCycleOwner = this
        )
    }

    /**
     * Order matters: the view model must exist before the arguments are copied into it, and
     * componentsListener must exist before initEventsListener attaches it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTrackingSession()
        getSharedPreferencesProxy2()
        initEventsListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner so it can reach the fragment's view, loginViewModel and tracking helpers.
     */
    inner class ComponentsListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Every click, back included, first hides any earlier error so stale messages never
            // linger.
            requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.GONE
            when (v?.id) {
                R.id.bt_back -> {
                    // popBackStack is asynchronous, so the view is still attached when
                    // trackingControl reads the button label right after.
                    requireActivity().supportFragmentManager.popBackStack()
                    trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_back).text.toString(), LoginCreatePasswordFragment::class.java.simpleName)
                }

                R.id.bt_verify -> {
                    val password = requireView().findViewById<CustomEditText>(R.id.et_password).text.toString()
                    val confirmPassword = requireView().findViewById<CustomEditText>(R.id.et_confirm_password).text.toString()
                    // An empty field shows the mismatch message rather than a separate one; one
                    // empty field with the other filled also ends here.
                    if (password.isEmpty() || confirmPassword.isEmpty()) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).run {
                            this.text = requireContext().resources.getString(R.string.error_not_input_password_not_match)
                            this.visibility = View.VISIBLE
                        }
                        return
                    }

                    // Six characters is the minimum: "abc12" (5) is rejected, "abc123" passes.
                    // Because this check comes before the equality check, "abc" vs "abcdef" gets
                    // the length message, not the mismatch one.
                    if (password.length < 6 || confirmPassword.length < 6) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).run {
                            this.text = requireContext().resources.getString(R.string.error_not_input_right_password)
                            this.visibility = View.VISIBLE
                        }
                        return
                    }

                    // Reached only when both fields have at least six characters, e.g. "abcdef" vs
                    // "abcdeg" shows the mismatch message.
                    if (password != confirmPassword) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_error).run {
                            this.text = requireContext().resources.getString(R.string.error_not_input_password_not_match)
                            this.visibility = View.VISIBLE
                        }
                        return
                    }

                    // Null view model fields are sent as "", so the request still goes out even if
                    // the arguments were never set.
                    if (loginViewModel.passwordType == "CreatePasswordType") {
                        createPassword(loginViewModel.countryCode ?: "", loginViewModel.phoneNumber ?: "", password, loginViewModel.verifyToken ?: "")
                    } else {
                        resetPassword(loginViewModel.countryCode ?: "", loginViewModel.phoneNumber ?: "", password, loginViewModel.verifyToken ?: "")
                    }
                    // Tracked only after all three checks pass, since every failing branch returns
                    // early; the request has already started by this point.
                    trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_verify).text.toString(), LoginCreatePasswordFragment::class.java.simpleName)
                }
            }
        }
    }
}
