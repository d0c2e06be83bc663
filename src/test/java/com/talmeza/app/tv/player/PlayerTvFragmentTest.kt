package com.talmeza.app.tv.player

import androidx.fragment.app.FragmentActivity
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import com.talmeza.modules.core.remote.retrofit.RetrofitService
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PlayerTvFragmentTest {

    @Test
    fun theLiveScreensReportReasonsAreAskedOfTheServerAndShownInTheReportDialog() {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            asked.add(chain.request().url.encodedPath + "?" + chain.request().url.encodedQuery)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":1,"data":[{"description":"No sound","report_type":"audio"}]}"""
                    .toResponseBody("application/json".toMediaType())).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(RetrofitService::class.java)
        // The proxy the repositories share, with its service answering from here instead of the network.
        val proxy = RetrofitProxy.getOrCreateInstance(app, SharedPreferencesProxy.getInstance(app).preferences!!)
        RetrofitProxy::class.java.getDeclaredField("retrofitService").apply { isAccessible = true }.set(proxy, service)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerTvFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "live").commitNow()
        fragment.loadReportErrors("livetv")
        val end = System.currentTimeMillis() + 5000
        while (fragment.reportErrorDialog == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // While the reasons load, the screen also asks for its stream again (the report observer's reload slot).
        assertEquals("/report/list?type=livetv", asked.last())
        assertTrue(fragment.reportErrorDialog!!.isShowingDialog())
    }
}
