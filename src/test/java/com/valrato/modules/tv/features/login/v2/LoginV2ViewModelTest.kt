/*
 * Signs in through the v2 login flow at two levels. The ViewModel test builds LoginV2ViewModel by
 * hand over real use cases, the users repository, an in-memory Room database and Retrofit aimed at
 * the local ApiServer. It sends UiEvents in the order validate, send OTP, verify OTP, login, each
 * taking a token from the state the step before produced, then hands the login answer to
 * LoginProxy. The other tests start the app at home and follow the QR code and Back navigation
 * through the fragments shown.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.apistub.unreached
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.repository.UsersRepositoryImp
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.domain.usecase.user.login.AccountLoginUseCase
import com.valrato.modules.domain.usecase.user.login.GetListDeviceUseCase
import com.valrato.modules.domain.usecase.user.login.LoginUseCase
import com.valrato.modules.domain.usecase.user.login.RemoveDeviceUseCase
import com.valrato.modules.domain.usecase.user.login.ValidUserUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountResendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.handler.login.LoginProxy
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.handler.login.LoginV2Handler
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel.UiEvent
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.variants.NormalTv

/** Phone and OTP sign-in through the v2 login screens' ViewModel, its use cases, the users repository and the login proxy, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginV2ViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both users data sources get this in-memory database; stop() closes it before stopping the
     * server.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()
    /**
     * Set either by viewModel() or directly by the QR test; the later assertions read tokens, the
     * login flag and the phone from it.
     */
    private lateinit var preferences: SharedPreferences

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    private fun viewModel(): LoginV2ViewModel {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        preferences = SharedPreferences(context, platform)
        val remote = UsersRemoteDataSource(context, Dispatchers.IO, preferences, platform, server.retrofitApi(), IntegrityProxy(context), room)
        val users = UsersRepositoryImp(remote, UsersLocalDataSource(context, preferences, room), preferences, Dispatchers.IO)
        // Only the preferences, the login use case group and the OTP use case group are built for
        // real; every other constructor argument gets unreached().
        return LoginV2ViewModel(SavedStateHandle(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(),
            preferences, unreached(), unreached(), unreached(),
            LoginUseCase(AccountLoginUseCase(users), GetListDeviceUseCase(users), RemoveDeviceUseCase(users), ValidUserUseCase(users)),
            AccountOtpUseCase(AccountSendOtpUseCase(users), AccountVerifyOtpUseCase(users), AccountResendOtpUseCase(users)),
            unreached(), unreached(), unreached())
    }

    private fun <S> LoginV2ViewModel.awaitDone(state: (LoginV2ViewModel.UiState) -> LoginV2ViewModel.BaseState?): S {
        // At most 250 rounds with 20 ms sleeps, about five seconds in all, before it gives up with
        // an AssertionError.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // A state counts as done once it exists and is no longer loading. The return inside
            // let leaves awaitDone itself, since repeat and let are inline, and the cast trusts
            // the caller's type argument.
            state(uiState.value)?.takeUnless { it.isLoading }?.let { @Suppress("UNCHECKED_CAST") return it as S }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aCheckedPhoneAndItsOtpCodeSignInOnceAndTheSpentTokenIsRefused() {
        val viewModel = viewModel()
        viewModel.onUiEvent(UiEvent.ValidateUser("0901234567"))
        // The validate answer carries the verifyToken that the send-OTP event needs.
        val valid = viewModel.awaitDone<LoginV2ViewModel.ValidateUserUiState> { it.validateUserUiState }.data!!
        assertEquals(1, valid.status)
        viewModel.onUiEvent(UiEvent.AccountSendOtp("0901234567", valid.data.verifyToken, "sms"))
        val sent = viewModel.awaitDone<LoginV2ViewModel.AccountSendOtpUiState> { it.accountSendOtpUiState }
        // All but the last three of the ten digits are masked: seven asterisks, then 567.
        assertEquals("*******567", sent.data!!.data.maskPhone)

        viewModel.onUiEvent(UiEvent.AccountVerifyOtp("0901234567", "123456", "sms"))
        // The login uses the token from the verify answer, not the one from validation.
        val verifyToken = viewModel.awaitDone<LoginV2ViewModel.AccountVerifyOtpUiState> { it.accountVerifyOtpUiState }.data!!.data.verifyToken

        viewModel.onUiEvent(UiEvent.Login("0901234567", verifyToken))
        val login = viewModel.awaitDone<LoginV2ViewModel.LoginUiState> { it.loginUiState }
        assertTrue(login.data!!.data.accessToken.isNotEmpty())
        // The send-OTP state, set earlier, is cleared once the login has answered.
        assertNull(viewModel.uiState.value.accountSendOtpUiState)

        // The screens hand the answer to the login proxy, which keeps the token and then asks for the user.
        var userAsked = false
        LoginProxy(Fragment(), preferences, TrackingProxy(context, "http://127.0.0.1:1/"), Infor(),
            getUserInformation = object : LoginV2Handler.GetUserInformation { override fun getUserInformation() { userAsked = true } })
            .processLoginResponse(LoginProxy.ProcessLoginResponseRequest(LoginProxy.LoginApiType.Login, "0901234567", login.data!!))
        // The proxy stored the token in the same preferences instance the ViewModel was built
        // with.
        assertEquals(login.data!!.data.accessToken, preferences.accessToken())
        assertTrue(userAsked)

        // The first login spent this verify token, so the second attempt ends with an error
        // instead of data.
        viewModel.onUiEvent(UiEvent.Login("0901234567", verifyToken))
        val refused = viewModel.awaitDone<LoginV2ViewModel.LoginUiState> { it.loginUiState }
        assertNull(refused.data)
        assertTrue(refused.errorMessage.isNotEmpty())
    }

    /** The code the QR login screen shows, one character a box. */
    private fun shownCode(view: android.view.View?) = listOf(R.id.tv_login_code_1, R.id.tv_login_code_2, R.id.tv_login_code_3,
        R.id.tv_login_code_4, R.id.tv_login_code_5, R.id.tv_login_code_6).joinToString("") { view?.findViewById<android.widget.TextView>(it)?.text ?: "" }

    /**
     * Searches depth first and returns the first WebView found, or null when the tree holds none.
     */
    private fun webView(view: android.view.View): android.webkit.WebView? = view as? android.webkit.WebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theLoginScreensCodeSignsInOnceAPhoneApprovesIt() = server.startAtHome { host ->
        preferences = SharedPreferences(context, com.valrato.modules.tv.di.AppModule.bindPlatformForTear(com.valrato.modules.tv.di.AppModule.providePlatformConfig()))
        // the home's profile entry, for a guest
        (host.shown() as NavigationFragment).binding!!.vMenuNav.profileView().performClick()
        // The view is null unless the primary navigation fragment is the QR login screen, and
        // shownCode then yields an empty string.
        val login = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it is LoginV2Fragment }?.view }
        // Each box holds one character, so a length of six means every box has been filled.
        idleMainLooperUntil { shownCode(login()).length == 6 }
        val code = shownCode(login())
        // the QR beside it is the image the server drew
        assertTrue(shadowOf(webView(login()!!)).lastLoadData.data.contains("base64, iVBOR"))

        // The phone that scanned the code approves it; the server pushes that to the code's room.
        server.approveQuickLogin(code, "0901234571")
        // The push is this Firestore write: the document under notification/general, keyed twice
        // by the code, gets login_key set to the code.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("notification/general/$code/$code").set(mapOf("login_key" to code))
        // The sign-in is complete when the preferences show a logged-in user with a phone, which
        // must be the one that approved the code.
        idleMainLooperUntil { preferences.userLogin() && preferences.userPhone().isNotEmpty() }

        assertTrue(preferences.userLogin())
        assertEquals("0901234571", preferences.userPhone())
    }

    @Test
    fun backFromThePhoneStepReturnsToTheQrScreenAndBackAgainToTheHome() = server.startAtHome { host ->
        (host.shown() as NavigationFragment).binding!!.vMenuNav.profileView().performClick()
        idleMainLooperUntil { host.shown() is LoginV2Fragment }
        // the phone entry below the code
        host.shown()!!.requireView().findViewById<android.view.View>(R.id.cl_bottom_region).performClick()
        idleMainLooperUntil { host.shown() is LoginInputPhoneV2Fragment }

        // The first Back from the phone step returns to the QR screen instead of leaving the
        // login.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idleMainLooperUntil { host.shown() is LoginV2Fragment }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idleMainLooperUntil { host.shown() is NavigationFragment }
        // Checking the NavController's destination, beyond the fragment shown, confirms the back
        // stack itself came home.
        assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun backLeavesALoginThatOpensOnItsPhoneStep() = server.startAtHome { host ->
        // as the screens that need a signed-in user open it
        (host.shown() as NavigationFragment).navigateToLogin()
        // Opened this way, the login starts directly on the phone step, with no QR screen before
        // it.
        idleMainLooperUntil { host.shown() is LoginInputPhoneV2Fragment }

        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // One Back reaches home here, where the flow through the QR screen took two.
        idleMainLooperUntil { host.shown() is NavigationFragment }
        assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
    }
}
