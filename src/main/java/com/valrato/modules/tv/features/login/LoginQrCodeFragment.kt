/*
 * Shows a login QR code and a six-box login key on a TV screen, then waits for a phone to confirm
 * the login. On each resume it asks the shared view model for QR information, and the state
 * collector feeds the result back into showLoginCode, listenForLoginSuccess and startQrCountdown.
 * When the code expires, the countdown reposts requestLoginQrCode on the main looper, so the code
 * keeps refreshing while the screen is visible. A confirmation from the notification room sends
 * the login event, and LoginHandler reports its results through LoginEventListener. onStop drops
 * the room listener and any pending refresh.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginQrCodeFragmentBinding
import com.valrato.modules.tv.features.login.notification.NotificationQuickLogin
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.initWebViewQrCode
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginQrCodeFragment : Hilt_LoginQrCodeFragment() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the nav_login_input graph, so fragments in that graph share this view model and
     * its state.
     */
    private val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_input)
    private val notificationQuickLogin: NotificationQuickLogin by lazy {
        NotificationQuickLogin.getInstance()
    }
    /**
     * One instance serves as both the result callback and the success callback for LoginHandler.
     */
    private val loginEventListener = LoginEventListener()
    var loginHandler: LoginHandler? = null
    private var _binding: LoginQrCodeFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView because _binding is null there. The
     * collector and the listener callbacks reach views through this getter.
     */
    val binding: LoginQrCodeFragmentBinding get() = _binding!!

    private lateinit var listViewLoginCode: ArrayList<TextView>
    /**
     * Delay before the next QR refresh; a value of zero or less means no refresh is posted.
     */
    private var qrCountdownMillis: Long = 0L
    private var qrRefreshHandler: Handler? = null
    private var qrRefreshRunnable: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginQrCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen fetches a new code instead of showing
        // one that may have expired.
        requestLoginQrCode()
    }

    override fun onStop() {
        super.onStop()
        // Stops waiting for confirmation and cancels the pending refresh. The runnable is kept for
        // reuse, and the handler is created again the next time a refresh is scheduled.
        notificationQuickLogin.removeListenerRegistration()
        qrRefreshRunnable?.let { qrRefreshHandler?.removeCallbacks(it) }
        qrRefreshHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerData()
        setupLoginHandler()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is resumed and restarts on each resume, so
            // no state reaches the views while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateFlowCollector(this@LoginQrCodeFragment))
            }
        }
    }

    private fun setupLoginHandler() {
        loginHandler = LoginHandler(this, sharedPreferences, loginEventListener, loginEventListener).also {
            // Observes the view lifecycle, so the handler follows this view rather than the
            // fragment instance.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        binding.wvQrCode.initWebViewQrCode()
        binding.run {
            // The order matches the character positions in the login key, so index 0 fills the
            // first box.
            listViewLoginCode = arrayListOf(
                tvLoginCode1,
                tvLoginCode2,
                tvLoginCode3,
                tvLoginCode4,
                tvLoginCode5,
                tvLoginCode6
            )
        }
    }

    internal fun requestLoginQrCode() {
        viewModel.onUiEvent(LoginViewModel.UiEvent.GetLoginQrCodeInformation(getPlatformName()))
    }

    fun getPlatformName() : String {
        val type = "smartTvAndroid"
        // The type is a fixed constant, so the label depends only on whether it equals one of the
        // platform IDs; if it matches none, the last label is used.
        return if (type == Platform.Type.BOX_2018.ID) {
            "Streamly Box"
        } else if (type == Platform.Type.BOX_2019.ID) {
            "Streamly Box +"
        } else if (type == Platform.Type.BOX_SEI_2021.ID) {
            "Streamly Box S"
        } else {
            "Streamly Smart TV Android"
        }
    }

    fun listenForLoginSuccess(roomNotification: String, loginKey: String) {
        // The room listener stays registered until onStop. The contentId from the notification is
        // ignored; only the loginKey captured here is sent.
        notificationQuickLogin.createListenerRegistration(roomNotification)
        notificationQuickLogin.setNotificationListener(object : NotificationQuickLogin.NotificationListener {
            override fun onSuccess(contentId: String) {
                viewModel.onUiEvent(LoginViewModel.UiEvent.LoginQrCode(loginKey))
            }
        })
    }

    fun showLoginCode(info: String) {
        // Splitting on "" yields one entry per character of the login key, one per code box
        val codes = info.trim().split("")
        // split("") also produces an empty string at each end, and this filter removes them. For
        // example, "AB12" gives ["", "A", "B", "1", "2", ""], which becomes four entries.
        val codeList = codes.filter { it.isNotEmpty() }
        if (codeList.isNotEmpty()) {
            for ((index, code) in codeList.withIndex()) {
                // Characters after the sixth are dropped. If the key is shorter, the remaining
                // boxes keep their earlier text.
                if (code.isNotEmpty() && index >= 0 && index < listViewLoginCode.size) {
                    listViewLoginCode[index].text = code
                }
            }
        }
    }

    fun startQrCountdown(expireSeconds: Long) {
        // A zero or negative expiry returns before rescheduling, so any refresh already posted
        // stays untouched.
        if (expireSeconds <= 0L) return
        // For example, 120 seconds becomes a delay of 120000 ms.
        qrCountdownMillis = TimeUnit.SECONDS.toMillis(expireSeconds)
        schedulerQrRefresh()
    }

    private fun schedulerQrRefresh() {
        if (qrRefreshHandler == null) {
            qrRefreshHandler = Handler(Looper.getMainLooper())
        }
        if (qrRefreshRunnable == null) {
            qrRefreshRunnable = Runnable { requestLoginQrCode() }
        }
        // Removing the earlier post first keeps at most one refresh pending, so each new code
        // restarts the countdown from its own expiry.
        qrRefreshRunnable?.let { qrRefreshHandler?.removeCallbacks(it) }
        if (qrCountdownMillis <= 0L) return

        // When this fires, requestLoginQrCode fetches a new code, and that response calls
        // startQrCountdown again to continue the cycle.
        qrRefreshRunnable?.let { qrRefreshHandler?.postDelayed(it, qrCountdownMillis) }
    }

    /**
     * Most callbacks are empty. Only the too-many-devices subscribe error, user information, token
     * conversion and login success do anything.
     */
    inner class LoginEventListener : LoginHandler.LoginResultAction, LoginHandler.LoginSuccessAction {

        override fun onRegisterUser(message: String) {
        }
        override fun onError(message: String) {
        }
        override fun onTooManyDevicesLogin(message: String) {
        }
        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message)
        }
        override fun onSecondBoxLogin() {
        }
        override fun onNewDeviceLogin(message: String) {
        }
        override fun updateStatusSubDisableAds() {
        }
        override fun getUserInformation() {
            viewModel.onUiEvent(LoginViewModel.UiEvent.GetUserInformation)
        }
        override fun onTooManyRequests(timeToLive: Int) {
        }
        override fun convertTokenUser(token: String) {
            viewModel.onUiEvent(LoginViewModel.UiEvent.ConvertTokenUser(token))
        }
        override fun onSuccess(data: Login, typeWebView: LoginViewModel.BaseState?) {
            // Passes the login data back to the same LoginHandler that reported the success.
            loginHandler?.processLoginSuccess(data)
        }
        override fun checkPromotionTcl() {
        }
    }
}
