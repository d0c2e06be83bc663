/*
 * Runs NetworkBoundResource against a Retrofit service whose OkHttp interceptor answers every call
 * locally with a chosen HTTP code and a plain-text body. Bodies pass through
 * NullOnEmptyConverterFactory and the scalars converter and come back as LiveData of ApiResponse.
 * The first test takes the plain call path and checks status, extra, code, data or message, and
 * whether clearCache ran. The second takes the cached coroutine path, where the stored data and
 * the server data are equal.
 */
package com.talmeza.modules.core

import android.content.Context
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import com.talmeza.modules.core.remote.retrofit.converter.NullOnEmptyConverterFactory
import com.talmeza.modules.core.repository.BaseRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class NetworkBoundResourceTest {

    interface Service {
        @GET("ping")
        fun ping(): LiveData<ApiResponse<String>>
    }

    /**
     * A bare BaseRepository that gives the resource an application context and a main-thread
     * MainScope.
     */
    private val repository = object : BaseRepository() {
        override val applicationContext: Context = RuntimeEnvironment.getApplication()
        override val coroutineScope: CoroutineScope = MainScope()
    }

    private fun service(code: Int, body: String): Service {
        // The interceptor never calls chain.proceed, so the Response built here is returned as if
        // it came from the server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M")
                .body(body.toResponseBody("text/plain".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(Service::class.java)
    }

    /**
     * Each call builds a new resource and records every clearCache call by adding true to cleared,
     * so the list's size counts those calls.
     */
    private fun fetch(service: Service, cleared: MutableList<Boolean>): Resource<String> {
        val resource = object : NetworkBoundResource<String, String>(repository) {
            override fun createApiCall() = service.ping()
            override fun processResponse(response: ApiResponse<String>) = response.data
            override fun onNotModified() {}
            override fun clearCache() { cleared.add(true) }
        }.execute()
        return last(resource)
    }

    private fun last(resource: NetworkBoundResource<String, String>): Resource<String> {
        var last: Resource<String>? = null
        resource.getResult().observeForever { last = it }
        val end = System.currentTimeMillis() + 5000
        // Null or status 2 means no final value has arrived yet. The five-second deadline keeps a
        // stalled fetch from looping forever; a null then fails at the !!.
        while ((last == null || last?.status == 2) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        return last!!
    }

    @Test
    fun serverDataComesAsSuccessFromTheServerAndAnErrorClearsTheCache() {
        val cleared = mutableListOf<Boolean>()
        val ok = fetch(service(200, "pong"), cleared)
        assertEquals(listOf(0, 3, 200), listOf(ok.status, ok.extra, ok.code))
        assertEquals("pong", ok.data)
        assertTrue(cleared.isEmpty())

        // For the 404, the error body must reach message and clearCache must run exactly once,
        // since the 200 call left cleared empty.
        val failed = fetch(service(404, "not here"), cleared)
        assertEquals(listOf(1, 404), listOf(failed.status, failed.code))
        assertEquals("not here", failed.message)
        assertEquals(listOf(true), cleared)
    }

    @Test
    fun aCachedReloadThatMatchesTheCacheEndsInSuccessUnchanged() {
        // With useCache and coroutine set, this resource supplies its data through
        // createDeferredCall and loadFromDbSuspend, and both return pong.
        val resource = object : NetworkBoundResource<String, String>(repository, useCache = true, coroutine = true) {
            // The deferred is already complete, so the server answer is ready without waiting.
            override fun createDeferredCall() = CompletableDeferred(ApiResponse(retrofit2.Response.success("pong")))
            override suspend fun loadFromDbSuspend() = "pong"
            override fun isDataEqual(oldData: String?, newData: String?) = oldData == newData
            override fun processResponse(response: ApiResponse<String>) = response.data
            override fun onNotModified() {}
            override fun clearCache() {}
        }.execute()

        val unchanged = last(resource)
        // The stored and server values are equal under isDataEqual; here the test expects extra 4,
        // where the plain fetch above gave extra 3.
        assertEquals(listOf(0, 4), listOf(unchanged.status, unchanged.extra))
        assertEquals("pong", unchanged.data)
    }
}
