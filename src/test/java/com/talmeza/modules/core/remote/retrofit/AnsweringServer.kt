package com.talmeza.modules.core.remote.retrofit

import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Points the proxy the repositories share at a service that answers every request with [json]
 * instead of the network; returns the list that [ask] adds each requested URL to.
 */
fun answerEveryRequest(json: String, ask: (HttpUrl) -> String = { it.encodedPath }): MutableList<String> {
    val app = RuntimeEnvironment.getApplication()
    val asked = mutableListOf<String>()
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        asked.add(ask(chain.request().url))
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }.build()
    val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(RetrofitService::class.java)
    val proxy = RetrofitProxy.getOrCreateInstance(app, SharedPreferencesProxy.getInstance(app).preferences!!)
    RetrofitProxy::class.java.getDeclaredField("retrofitService").apply { isAccessible = true }.set(proxy, service)
    return asked
}
