/*
 * Tests AccountViewModel against a local ApiServer and an in-memory Room database, using the app's
 * real data sources, repositories and use cases. Each test first calls signedIn, which runs the
 * OTP and login use cases and stores the access token where an OkHttp interceptor reads it, so
 * later requests go out authenticated. Each view model receives only the use case bundle under
 * test, with unreached() in every other constructor slot. Events go in through onUiEvent, and
 * await then idles the main looper until the state stops loading.
 */
package com.valrato.modules.tv.features.account

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.unreached
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.repository.PaymentRepositoryImp
import com.valrato.modules.data.repository.UsersRepositoryImp
import com.valrato.modules.data.source.PaymentLocalDataSource
import com.valrato.modules.data.source.PaymentRemoteDataSource
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.payment.GetPackageUserUseCaseV3
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.LogOutUseCase
import com.valrato.modules.domain.usecase.user.login.AccountLoginUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import platform.variants.NormalTv

/** The account screens' ViewModel showing the signed-in user, over the users repository and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    /**
     * server.url() later gives this server's address as the Retrofit base URL; the server is
     * stopped after each test.
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty
     * database.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()
    /**
     * The same platform and preferences objects are shared by the data sources, the repositories
     * and GetUserInforUseCase.
     */
    private val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
    private val preferences = SharedPreferences(context, platform)

    @After
    fun stop() {
        // Closing the database and stopping the server happen after every test, whether it passed
        // or failed.
        room.close()
        server.stop()
    }

    /**
     * Polls up to 250 times and returns the first non-null read; it fails with "no answer" only if
     * every poll returns null.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(250) {
            // Idling the main looper runs work the view model has posted to it. Without this,
            // state set on the main thread would never show up under Robolectric.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            // Repository calls run on Dispatchers.IO threads, so each round also sleeps 20 ms; 250
            // rounds allow about 5 s of sleeping in total.
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /**
     * Sends GetUserInfo and waits for a userInforUiEvent whose isLoading is false, which skips the
     * loading state that comes first.
     */
    private fun AccountViewModel.userInfo(): AccountViewModel.UserInforUiEvent {
        onUiEvent(AccountViewModel.UiEvent.GetUserInfo)
        return await { uiState.value.userInforUiEvent?.takeIf { it.isLoading == false } }
    }

    /** Signs a user in through the app's own OTP and login use cases; the token then goes in every request's header. */
    private fun signedIn(): Pair<UsersRepositoryImp, RetrofitApi> = runBlocking {
        onWifi(context)
        // The interceptor reads token each time a request is sent. Requests made before the login
        // assigns it carry nothing after "Bearer"; every later request carries the access token.
        var token = ""
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The same api object is returned to the tests, so the payment source also sends the login
        // token.
        val api = Retrofit.Builder().baseUrl("${server.url()}/api/v1/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(RetrofitApi::class.java)
        val remote = UsersRemoteDataSource(context, Dispatchers.IO, preferences, platform, api, IntegrityProxy(context), room)
        val users = UsersRepositoryImp(remote, UsersLocalDataSource(context, preferences, room), preferences, Dispatchers.IO)
        // The send result is ignored; only the verify and login steps that follow are checked.
        AccountSendOtpUseCase(users)("0901234567", "login", "", "sms")
        // The cast to Result.Success throws if verification fails, so the test stops at the step
        // that failed.
        val verified = AccountVerifyOtpUseCase(users)("0901234567", "123456", "login", "sms") as Result.Success
        // The verify token from the previous step is what the login exchanges for the access
        // token.
        token = (AccountLoginUseCase(users)("0901234567", verified.data.data.verifyToken) as Result.Success).data.data.accessToken
        users to api
    }

    @Test
    fun theSignedInUserShowsAndASignedOutSessionAsksForLoginAgain() = runBlocking {
        val (users, _) = signedIn()
        // GetUserInforUseCase, placed in the UserUseCase bundle under the name
        // getUserInforUseCase, is the only working dependency in this view model.
        val viewModel = AccountViewModel(SavedStateHandle(), bundleWith<UserUseCase>("getUserInforUseCase", GetUserInforUseCase(users, preferences)),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(),
            unreached(), unreached(), unreached(), unreached(), unreached())
        val shown = viewModel.userInfo()
        assertEquals("0901234567", shown.data!!.phone)
        assertFalse(shown.isRequiredLogin)

        // The logout goes through the same repository the view model reads. The same view model,
        // asked again, must then report no data and require login.
        LogOutUseCase(users)()
        val expired = viewModel.userInfo()
        assertNull(expired.data)
        assertTrue(expired.isRequiredLogin)
    }

    @Test
    fun thePackagesTheUserPaidForAreListed() = runBlocking {
        val (_, api) = signedIn()
        // The server records the "sport" package as paid for the signed-in phone before any
        // payment request is made.
        server.setPaid("0901234567", "sport")
        val payments = PaymentRepositoryImp(PaymentRemoteDataSource(context, Dispatchers.IO, preferences, api, platform), PaymentLocalDataSource())
        // Here the payment bundle is the only working dependency; the user use case slot is
        // unreached().
        val viewModel = AccountViewModel(SavedStateHandle(), unreached(), bundleWith<PaymentUseCase>("getPackageUserUseCaseV3", GetPackageUserUseCaseV3(payments)),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(), unreached(),
            unreached(), unreached(), unreached(), unreached(), unreached(), unreached())
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetPackageUser)
        // Waits until packageUserUiState exists and is no longer loading.
        val listed = await { viewModel.uiState.value.packageUserUiState?.takeIf { !it.isLoading } }
        assertEquals(listOf("Sport"), listed.data.packages.map { it.planName })
        assertFalse(listed.isRequiredLogin)
    }
}
