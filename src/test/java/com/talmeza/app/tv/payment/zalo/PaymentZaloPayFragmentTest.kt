package com.talmeza.app.tv.payment.zalo

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import com.talmeza.modules.core.remote.retrofit.RetrofitService
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaymentZaloPayFragmentTest {

    @Test
    fun aZaloPayPurchaseShowsTheOrdersQrCodeAndPollsTheOrdersStatus() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
        val asked = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            asked.add(request.url.encodedPath.substringAfter("payment/") + (request.url.encodedQuery?.let { "?$it" } ?: "") + body)
            val answer = if (request.url.encodedPath.endsWith("zalo_create_qrcode"))
                """{"status":1,"msg":"","msg_data":{"order_id":"o1","qr_code":"https://qr.example/o1.png"}}"""
            else """{"status":1,"msg":"","msg_data":{"message":"","status_code":-2}}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(RetrofitService::class.java)
        val proxy = RetrofitProxy.getOrCreateInstance(app, SharedPreferencesProxy.getInstance(app).preferences!!)
        RetrofitProxy::class.java.getDeclaredField("retrofitService").apply { isAccessible = true }.set(proxy, service)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The plan chosen, with no coupon applied (the view model's reset state).
        ViewModelProvider(activity, SavedStateViewModelFactory(app, activity))[PaymentViewModel::class.java].apply {
            resetState()
            packagePlan = PaymentPackagePlan(id = "p1", amount = 50000)
        }
        val fragment = PaymentZaloPayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val qrCode = fragment.requireView().findViewById<WebView>(R.id.wv_qrcode)
        val end = System.currentTimeMillis() + 5000
        while (qrCode.visibility != View.VISIBLE && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        while (asked.size < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, qrCode.visibility)
        assertEquals(
            listOf("""zalo_create_qrcode{"plan_id":"p1","amount":"50000","coupon":""}""", "zalo_check?trans_id=o1"),
            asked
        )
    }
}
