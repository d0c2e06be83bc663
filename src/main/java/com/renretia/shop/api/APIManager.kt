package com.renretia.shop.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shop's client of its server: one Retrofit [ItemAPI] over OkHttp and Gson. The host is the setting
 * renretia.shop.api.host (a system property), this machine by default.
 */
class APIManager private constructor() {
    val api: ItemAPI = Retrofit.Builder()
        .baseUrl(System.getProperty("renretia.shop.api.host") ?: "http://127.0.0.1:18095/")
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ItemAPI::class.java)

    companion object {
        @JvmField
        val instance = APIManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
