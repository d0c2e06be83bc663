/*
 * Builds UtilsRepositoryImp from its remote and local sources over Robolectric, an in-memory Room
 * database and an ApiServer. The tests cover the config fetch, cancellation handling, the
 * marketing plan flow and the query of a token refresh. Each test makes its own platform and
 * SharedPreferences. The database and server are fields, so JUnit creates new ones for each test
 * and stop() closes them. The third test sets a system property that stop() clears, so it does not
 * reach later tests in the same JVM.
 */
package com.valrato.modules.data.repository

import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.remote.RetrofitRemote
import com.valrato.modules.data.source.UtilsLocalDataSource
import com.valrato.modules.data.source.UtilsRemoteDataSource
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanUseCase
import com.valrato.modules.domain.usecase.util.GetMarketingPlanUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The start-up config and the welcome's marketing plan as the app fetches them, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UtilsRepositoryImpTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        // Room is closed before the server stops, once any property set by the test has been
        // cleared.
        room.close()
        server.stop()
    }

    @Test
    fun aFetchedConfigIsKeptInThePreferences() = runBlocking {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val api = server.retrofitApi()
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())

        // Success alone is not the point here: the next line shows getConfig also wrote the
        // fetched support email into the preferences.
        assertTrue(repository.getConfig() is Result.Success)
        assertEquals("support@localhost", preferences.configEmailSupport())
    }

    @Test
    fun aCallerCancelledDuringARequestStopsInsteadOfGettingAnError() = runBlocking {
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val source = UtilsRemoteDataSource(context, Dispatchers.IO, SharedPreferences(context, platform), server.retrofitApi(), platform)
        var handled: Result<String>? = null

        // The block never returns normally because it waits 60 s, so the only way out is the
        // cancellation below.
        val caller = launch { handled = source.tryCatchAnyErrors<String> { delay(60_000); null } }
        // Under runBlocking the launched coroutine can only start once this delay suspends, so it
        // reaches its 60 s wait before being cancelled.
        delay(100)
        caller.cancelAndJoin()

        // Assigning a returned error Result would have set handled, so null shows
        // tryCatchAnyErrors let the cancellation propagate.
        assertNull(handled)
    }

    @Test
    fun theWelcomesPlanComesFromItsFullUrlAndTakingItIsRefusedUnpaid() = runBlocking {
        // Set first, before signIn and before RetrofitRemote builds its api, and cleared in
        // stop().
        System.setProperty("valrato.api.host", server.url())
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        server.signIn(preferences)
        // Uses the app's own RetrofitRemote client rather than server.retrofitApi(), so the plan
        // request goes through the client the app builds.
        val api = RetrofitRemote(context, preferences, platform, IntegrityProxy(context)).api
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())

        val plan = GetMarketingPlanUseCase(repository)("marketing_available_plan", "model", "maker", "product", "brand")
        // The use cases return the domain Result, written out in full because the imported Result
        // is the data layer's.
        val type = (plan as com.valrato.modules.domain.model.Result.Success).data!!.type
        assertEquals("tv-vip-30", type)
        val taken = ActiveMarketingPlanUseCase(repository)("model", type, "maker", "product", "brand")
        // The plan was found, but activating it for this unpaid user returns status 0.
        assertEquals(0, (taken as com.valrato.modules.domain.model.Result.Success).data.status)
    }

    @Test
    fun anHboTokenRefreshSendsTheOperatorAndTheSessionUnderTheirOwnNames() = runBlocking {
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        // the refresh's host is not here: the request is kept and answered as it leaves
        var sent: HttpUrl? = null
        // Every request stops at this interceptor. It records the URL and answers 204 with an
        // empty body without reaching any server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request().url
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content").body("".toResponseBody()).build()
        }.build()
        // Only Moshi is added here, since the 204 empty body is all that comes back.
        val api = Retrofit.Builder().baseUrl("${server.url()}/api/v1/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(RetrofitApi::class.java)
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())

        repository.refreshTokenHbo(operatorId = "operator-7", sessionId = "session-9")

        // Each id travels in its own query parameter: operatorId for the operator and session for
        // the session.
        assertEquals("operator-7", sent?.queryParameter("operatorId"))
        assertEquals("session-9", sent?.queryParameter("session"))
    }
}
