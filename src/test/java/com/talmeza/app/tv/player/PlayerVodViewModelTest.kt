package com.talmeza.app.tv.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import com.talmeza.modules.core.remote.retrofit.RetrofitService
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PlayerVodViewModelTest {

    @Test
    fun theEpisodeStreamIsAskedOfTheServerAndDeliveredToThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            asked.add(chain.request().url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":1,"data":{"url":"http://cdn.local/v1.m3u8","enable_seek":true}}"""
                    .toResponseBody("application/json".toMediaType())).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(RetrofitService::class.java)
        // The proxy the repositories share, with its service answering from here instead of the network.
        val proxy = RetrofitProxy.getOrCreateInstance(app, SharedPreferencesProxy.getInstance(app).preferences!!)
        RetrofitProxy::class.java.getDeclaredField("retrofitService").apply { isAccessible = true }.set(proxy, service)

        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = PlayerVodViewModel(app, SavedStateHandle())
        viewModel.vodId = "v1"
        var last: Resource<StreamResponse>? = null
        viewModel.observeStream(viewModel.vodId!!, "0", "s1", { it.observeForever { resource -> last = resource } }, owner)
        val end = System.currentTimeMillis() + 5000
        while (last?.data == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals(listOf("/stream/vod/v1/0/s1"), asked)
        assertEquals("http://cdn.local/v1.m3u8" to true, last!!.data!!.data.url to last!!.data!!.data.enableSeek)
    }
}
