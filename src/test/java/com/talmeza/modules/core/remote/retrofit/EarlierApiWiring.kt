package com.talmeza.modules.core.remote.retrofit

import android.app.Application
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The earlier version's network for its tests: the service the repositories share answers from here. */
object EarlierApiWiring {

    /** Returns what record reads of each request asked, in order. */
    fun answer(app: Application, body: String, record: (HttpUrl) -> String): List<String> {
        val asked = mutableListOf<String>()
        serve(app) { request -> asked.add(record(request.url)); body }
        return asked
    }

    /** Has the service the repositories share answer each request with what respond gives for it. */
    fun serve(app: Application, respond: (Request) -> String) {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(respond(chain.request()).toResponseBody("application/json".toMediaType())).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build().create(RetrofitService::class.java)
        // The proxy the repositories share, with its service answering from here instead of the network.
        val proxy = RetrofitProxy.getOrCreateInstance(app, SharedPreferencesProxy.getInstance(app).preferences!!)
        RetrofitProxy::class.java.getDeclaredField("retrofitService").apply { isAccessible = true }.set(proxy, service)
    }
}
