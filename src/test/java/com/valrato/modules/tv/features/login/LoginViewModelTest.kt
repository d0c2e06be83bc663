/*
 * Runs the phone and OTP sign-in against the local API server at two levels. The first test builds
 * LoginViewModel on a real users repository, with a Retrofit remote, in-memory Room and real
 * preferences. It sends the phone, OTP and subscribe events in order and passes each answer to
 * LoginHandler, whose chosen next step is recorded by a proxy action. The second test opens
 * LoginFragment in the welcome activity and drives its nested navigation host from the blank start
 * through the phone screen to the OTP screen.
 */
package com.valrato.modules.tv.features.login

import android.os.Looper
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.unreached
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.remote.RetrofitRemote
import com.valrato.modules.data.repository.UsersRepositoryImp
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpUseCase
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.login.LoginViewModel.UiEvent
import com.valrato.modules.tv.handler.LoginHandler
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

/** Phone and OTP sign-in of the first login screens: their ViewModel and LoginHandler, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An in-memory Room database, closed after each test along with the server.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        room.close()
        server.stop()
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round, for about five
     * seconds of real time; this is needed because the repository works on Dispatchers.IO threads.
     * The first state that is non-null and not loading is returned from inside let. If none comes,
     * the test fails with no answer.
     */
    private fun <S : LoginViewModel.BaseState> LoginViewModel.awaitDone(state: (LoginViewModel.UiState) -> S?): S {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            state(uiState.value)?.takeUnless { it.isLoading }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aPhoneGoesOnToItsOtpAndOnlyAGivenCodeSignsInThenSubscribesTheUser() {
        // Points the API host at the local server before the Retrofit remote is built.
        System.setProperty("valrato.api.host", server.url())
        onWifi(context)
        // The same platform object goes to the preferences, the remote and the data source.
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val remote = UsersRemoteDataSource(context, Dispatchers.IO, preferences, platform,
            RetrofitRemote(context, preferences, platform, IntegrityProxy(context)).api, IntegrityProxy(context), room)
        val users = UsersRepositoryImp(remote, UsersLocalDataSource(context, preferences, room), preferences, Dispatchers.IO)
        // Only the OTP-login, OTP-verify and subscribe use cases and the preferences are real;
        // every other argument is unreached().
        val viewModel = LoginViewModel(SavedStateHandle(), unreached(), LoginOtpPasswordUseCase(users), unreached(), unreached(),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), VerifyOtpUseCase(users),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), preferences, unreached(),
            SubscribeUserUseCase(users), unreached(), unreached(), unreached(), unreached())
        // The screens hand each answer to LoginHandler, which picks the next step.
        val steps = mutableListOf<String>()
        // Each LoginResultAction call the handler makes is recorded by name, and null serves as
        // every method's return.
        val action = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginHandler.LoginResultAction::class.java)) { _, method, _ ->
            steps += method.name
            null
        } as LoginHandler.LoginResultAction
        // A bare Fragment is enough for the handler in these calls.
        val handler = LoginHandler(Fragment(), preferences, action)

        viewModel.onUiEvent(UiEvent.LoginPhone("VN", "0901234567"))
        val phone = viewModel.awaitDone { it.loginPhoneUiState }
        // The phone answer goes to the handler, which picks onSecondBoxLogin and nothing else.
        handler.processLoginResponse(phone.data!!, phone)
        assertEquals(listOf("onSecondBoxLogin"), steps)

        // An empty code must be refused with an error message and no login.
        viewModel.onUiEvent(UiEvent.VerifyOtp("VN", "0901234567", ""))
        val refused = viewModel.awaitDone { it.verifyOtpUiState }
        assertNull(refused.data)
        assertTrue(refused.errorMessage.isNotEmpty())
        // the OTP screen resets the shared state as its view goes, so a later view handles no old answer
        viewModel.resetUiState()
        // resetUiState clears the verify state, so the next awaitDone cannot return the refused
        // answer.
        assertNull(viewModel.uiState.value.verifyOtpUiState)

        // The server answers this code with a login.
        viewModel.onUiEvent(UiEvent.VerifyOtp("VN", "0901234567", "123456"))
        val verified = viewModel.awaitDone { it.verifyOtpUiState }
        val login: Login = verified.data!!
        handler.processLoginResponse(login, verified)
        // The handler now ends in onSuccess.
        assertEquals("onSuccess", steps.last())
        // The OTP screen ends a login of otp type 1 through processLoginSuccess, which keeps the token.
        assertEquals(1, login.otpType)
        handler.processLoginSuccess(login)
        // After processLoginSuccess, the stored token is non-empty and is the one the login
        // carried.
        assertTrue(preferences.accessToken().isNotEmpty())
        assertEquals(login.data!!.accessToken, preferences.accessToken())
        // then the screens subscribe the signed-in user to its notifications
        viewModel.onUiEvent(UiEvent.SubscribeUser())
        // Subscribing the signed-in user answers with status 1.
        assertEquals(1, viewModel.awaitDone { it.subscribeUserUiState }.data!!.status)
    }

    @Test
    fun theLoginScreensPhoneStepOpensInItsOwnHostAndGoesOnToTheOtpScreen() {
        // An empty arguments Bundle is enough for LoginFragment to start.
        server.showInWelcomeActivity(LoginFragment().apply { arguments = Bundle() }) { login ->
            val host = login.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The nested host starts at the blank destination, and the phone step is reached by
            // navigating from there.
            assertEquals(R.id.loginBlank, host.navController.currentDestination?.id)
            host.navController.navigate(R.id.loginInputPhone)
            // Navigation settles on the looper, so the phone fragment is awaited before its views
            // are used.
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is LoginInputPhoneFragment }
            val phone = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            phone.findViewById<EditText>(R.id.et_phone).setText("0901234567")
            phone.findViewById<View>(R.id.bt_continue).performClick()
            // Reaching the OTP destination can take the server's answer, hence the wait before the
            // check.
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.loginVerifyOtpFragment }
            assertEquals(R.id.loginVerifyOtpFragment, host.navController.currentDestination?.id)
        }
    }
}
