/*
 * Runs OTP sign-in end to end through the real use cases, UsersRepositoryImp, both data sources
 * and an in-memory Room database, with Retrofit talking to a local ApiServer. The code is sent,
 * then verified, and the verify token it yields is used to log in twice. The server and database
 * are fields, so each test instance gets its own, and stop() closes them after every test.
 */
package com.valrato.modules.domain.usecase.user

import androidx.room.Room
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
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
import platform.variants.NormalTv

/** OTP sign-in as the app joins it (use cases, UsersRepositoryImp, remote source, API), against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    /**
     * start(0) asks for any free port; server.retrofitApi() below builds the client for this
     * server.
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One in-memory database is passed to both the remote and the local source, so they share the
     * same tables.
     */
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    /**
     * Wires the repository as the app does: the same preferences and Room instance go to both
     * sources, and both run on Dispatchers.IO.
     */
    private fun repository(): UsersRepositoryImp {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val api = server.retrofitApi()
        val preferences = SharedPreferences(context, platform)
        val remote = UsersRemoteDataSource(context, Dispatchers.IO, preferences, platform, api, IntegrityProxy(context), room)
        return UsersRepositoryImp(remote, UsersLocalDataSource(context, preferences, room), preferences, Dispatchers.IO)
    }

    @Test
    fun anOtpCodeGivesAVerifyTokenThatSignsInOnceOnly() = runBlocking {
        val repository = repository()
        // Casting to Result.Success makes any error result fail the test with a
        // ClassCastException. The mask keeps the last three digits, so 0901234567 becomes
        // *******567.
        val sent = AccountSendOtpUseCase(repository)("0901234567", "login", "", "sms") as Result.Success
        assertEquals("*******567", sent.data.data.maskPhone)

        val verified = AccountVerifyOtpUseCase(repository)("0901234567", "123456", "login", "sms") as Result.Success
        val login = AccountLoginUseCase(repository)
        val signedIn = login("0901234567", verified.data.data.verifyToken) as Result.Success
        assertTrue(signedIn.data.data.accessToken.isNotEmpty())
        // The second login with the same verify token must fail, so a token signs in once only.
        assertTrue(login("0901234567", verified.data.data.verifyToken) is Result.Error)
    }
}
