package com.valrato.modules.domain.usecase.user

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.repository.UsersRepositoryImp
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.user.login.AccountLoginUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import platform.variants.NormalTv
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** OTP sign-in as the app joins it (use cases, UsersRepositoryImp, remote source, API), against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    private fun repository(): UsersRepositoryImp {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val api = Retrofit.Builder().baseUrl("${server.url()}/api/v1/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(RetrofitApi::class.java)
        val preferences = SharedPreferences(context, platform)
        val remote = UsersRemoteDataSource(context, Dispatchers.IO, preferences, platform, api, IntegrityProxy(context), room)
        return UsersRepositoryImp(remote, UsersLocalDataSource(context, preferences, room), preferences, Dispatchers.IO)
    }

    @Test
    fun anOtpCodeGivesAVerifyTokenThatSignsInOnceOnly() = runBlocking {
        val repository = repository()
        val sent = AccountSendOtpUseCase(repository)("0901234567", "login", "", "sms") as Result.Success
        assertEquals("*******567", sent.data.data.maskPhone)

        val verified = AccountVerifyOtpUseCase(repository)("0901234567", "123456", "login", "sms") as Result.Success
        val login = AccountLoginUseCase(repository)
        val signedIn = login("0901234567", verified.data.data.verifyToken) as Result.Success
        assertTrue(signedIn.data.data.accessToken.isNotEmpty())
        assertTrue(login("0901234567", verified.data.data.verifyToken) is Result.Error)
    }
}
