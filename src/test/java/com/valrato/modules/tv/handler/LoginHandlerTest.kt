/*
 * Checks how LoginHandler.processLoginResponse dispatches Login answers to its LoginResultAction
 * callbacks. The handler is built lazily on a plain Fragment attached to a Robolectric
 * FragmentActivity. Its callbacks append tagged strings to calls, so one test feeds six answers
 * and compares the whole sequence. Status 1 counts as success, the too-many-request code carries
 * timeToBlock, and error codes use the server's message when one is given and a string resource
 * otherwise. The second-box code has a callback of its own.
 */
package com.valrato.modules.tv.handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * How a login answer is routed: success, a wait before the next OTP, the server's message or, when
 * it sends none, the text of the error code.
 */
@RunWith(RobolectricTestRunner::class)
class LoginHandlerTest {
    /**
     * Shared by every callback below, so its order is the order in which processLoginResponse
     * reached them.
     */
    private val calls = mutableListOf<String>()

    /**
     * Built on first use; commitNow attaches the fragment synchronously, so LoginHandler receives
     * a fragment that is already added to the activity.
     */
    private val handler by lazy {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "login").commitNow()
        LoginHandler(fragment, resultAction = object : LoginHandler.LoginResultAction {
            override fun onSuccess(data: Login, state: LoginViewModel.BaseState?) { calls.add("success") }
            override fun onError(message: String) { calls.add("error:$message") }
            override fun onTooManyRequests(timeToBlock: Int) { calls.add("wait:$timeToBlock") }
            override fun onRegisterUser(phoneNumber: String) { calls.add("register:$phoneNumber") }
            override fun onTooManyDevicesLogin(message: String) { calls.add("devices:$message") }
            override fun onTooManyDevicesLoginSubScribe(message: String) { calls.add("subscribe:$message") }
            override fun onNewDeviceLogin(message: String) { calls.add("newDevice:$message") }
            override fun onSecondBoxLogin() { calls.add("secondBox") }
        })
    }

    @Test
    fun eachAnswerGoesToItsAction() {
        handler.processLoginResponse(Login(status = 1))
        // The wait time 90 is expected to reach onTooManyRequests unchanged, as "wait:90".
        handler.processLoginResponse(Login(errorCode = LoginHandler.ERR_CODE_TOO_MANY_REQUEST, timeToBlock = 90))
        handler.processLoginResponse(Login(errorCode = LoginHandler.ERR_CODE_OTP_EXPIRED, message = "Hết hạn"))
        // No message is given here, so the expected error text comes from the invalid-phone string
        // resource.
        handler.processLoginResponse(Login(errorCode = LoginHandler.ERR_CODE_INVALID_PHONE))
        // PHONE_NOT_EXIST goes to onRegisterUser, and since no message is given, it passes the
        // default error string as that callback's argument.
        handler.processLoginResponse(Login(errorCode = LoginHandler.ERR_CODE_PHONE_NOT_EXIST))
        // The second-box code takes an argument-free callback, so it is recorded without any text.
        handler.processLoginResponse(Login(errorCode = LoginHandler.ERR_CODE_SECOND_BOX))

        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(
            listOf(
                "success",
                "wait:90",
                "error:Hết hạn",
                "error:" + context.getString(R.string.login__error_text__code_invalid_phone),
                // A code with no text of its own gets the default one
                "register:" + context.getString(R.string.login__error_text__code_default),
                "secondBox"
            ),
            calls
        )
    }
}
