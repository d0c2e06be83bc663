/*
 * Screen in the login flow that confirms a phone login on another device: it copies the navigation
 * arguments into a LoginViewModel scoped to the login navigation graph and shows that model's
 * title and message. Continue asks the view model to reset a token or to send an OTP, depending on
 * the stored OTP type. While the fragment is resumed, the view model's UI state is collected,
 * which drives the loading indicator. Any response data is handed to LoginHandler, which reports
 * back through LoginEventListener. A success navigates to OTP verification, and a
 * too-many-requests result starts the handler's blocking countdown on the error text.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginOverDeviceFragmentBinding
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginOverDeviceFragment :
    Hilt_LoginOverDeviceFragment() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: LoginOverDeviceFragmentBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var loginHandler: LoginHandler? = null
    private val navArgs by navArgs<LoginOverDeviceFragmentArgs>()

    private val componentsListener = ComponentsListener()
    private val loginEventListener = LoginEventListener()

    /**
     * Scoped to the nav_login_input graph rather than this fragment, so other screens in that
     * graph share the same model and its saved phone data.
     */
    private val viewModel by hiltNavGraphViewModels<LoginViewModel>(R.id.nav_login_input)

    private fun initData() {
        // Stores the arguments so that countryCode(), phoneNumber() and otpType() can later read
        // them from the view model.
        viewModel.saveLoginPhone(navArgs)
    }

    private fun setupLoginHandler() {
        // One LoginEventListener instance serves as both the result callback and the success
        // callback.
        loginHandler = LoginHandler(this, sharedPreferences, loginEventListener, loginEventListener)
        // The handler observes the view lifecycle, not the fragment's, so it follows each
        // recreated view.
        viewLifecycleOwner.lifecycle.addObserver(loginHandler!!)
        binding.tvTitle.text = viewModel.title()
        binding.tvInfor.text = viewModel.message()
    }

    private fun bindClickListeners() {
        binding.btCancel.setOnClickListener(componentsListener)
        binding.btContinue.setOnClickListener(componentsListener)
    }

    inner class ComponentsListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Every click first stops any running block countdown and clears the shown error.
            clearErrorState()
            when (view?.id) {
                R.id.bt_cancel -> findNavController().popBackStack()

                R.id.bt_continue -> {
                    // An empty OTP type requests a token reset with country code and phone; any
                    // other value sends an OTP of that type.
                    if (viewModel.otpType() == "") {
                        viewModel.onUiEvent(
                            LoginViewModel.UiEvent.ResetToken(
                                countryCode = viewModel.countryCode(),
                                phoneNumber = viewModel.phoneNumber()
                            )
                        )
                    } else {
                        viewModel.onUiEvent(
                            LoginViewModel.UiEvent.LoginSendOtp(
                                phoneNumber = viewModel.phoneNumber(),
                                otpType = viewModel.otpType()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun clearErrorState() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        // An empty message is passed to clear the error text.
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    inner class LoginEventListener :
        LoginHandler.LoginResultAction,
        LoginHandler.LoginSuccessAction {
        override fun onError(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onTooManyRequests(waitTime: Int) {
            // The server's wait time becomes the countdown length, shown on the error view.
            loginHandler?.startBlockLoginFeaturesHandler(
                timers = waitTime,
                tvError = binding.tvError
            )
        }

        override fun onTooManyDevicesLogin(message: String) {}
        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onSecondBoxLogin() {}
        override fun onRegisterUser(message: String) {}
        override fun onNewDeviceLogin(message: String) {}
        /**
         * The launchFrom value depends on the OTP type: "login_new_device" gives the new-device
         * value, while any other type, empty included, gives the limit-device value. popUpId
         * carries this fragment's destination id.
         */
        override fun onSuccess(data: Login, state: LoginViewModel.BaseState?) {
            findNavController().navigateSafe(
                LoginOverDeviceFragmentDirections.actionLoginOverDeviceFragmentToLoginVerifyOtpFragment(
                    countryCode = viewModel.countryCode(),
                    phoneNumber = viewModel.phoneNumber(),
                    popUpId = R.id.loginOverDeviceFragment,
                    launchFrom = if (viewModel.otpType() == "login_new_device") "LaunchToVerifyOtpFromActionNewDevice"
                    else
                        "LaunchToVerifyOtpFromActionLimitDevice",
                    otpType = viewModel.otpType()
                )
            )
        }

        override fun updateStatusSubDisableAds() {}
        override fun checkPromotionTcl() {
        }
        override fun convertTokenUser(token: String) {
        }
        override fun getUserInformation() {

        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while RESUMED; it is cancelled on pause and restarted when the
            // fragment resumes.
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    it.resetTokenUiState?.let { state ->
                        if (state.isLoading) {
                            binding.pbLoading.root.show()
                        }
                        // When data arrives, the handler processes it and then the loading
                        // indicator is hidden.
                        state.data?.let { data ->
                            loginHandler?.processLoginResponse(data, state)
                            binding.pbLoading.root.hide()
                        }
                        // In the reset branch this call runs whether or not data arrived.
                        binding.tvError.showMessageError(
                            state.errorMessage,
                            binding.pbLoading.root,
                            false
                        )
                    }

                    it.loginSendOtpUiState?.let { state ->
                        if (state.isLoading) {
                            binding.pbLoading.root.show()
                        }
                        state.data?.let { data ->
                            loginHandler?.processLoginResponse(data, state)
                            binding.pbLoading.root.hide()
                        } ?: kotlin.run {
                            binding.tvError.showMessageError(
                                state.errorMessage,
                                binding.pbLoading.root,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginOverDeviceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment keeps no reference to the destroyed view. Because
        // the graph-scoped view model outlives this view, its UI state is reset here too.
        _binding = null
        viewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is launched before the handler exists; results that arrive meanwhile reach
        // loginHandler through a null-safe call.
        observerData()
        initData()
        setupLoginHandler()
        bindClickListeners()
    }
}
