/*
 * Provides a 10 MB OkHttp response cache in the app's cache directory and an interceptor that logs
 * headers only. Each one is built on the first read of its property and reused after that.
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver

import android.content.Context
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor

open class RetrofitProxy (context: Context) : IServer {
    private val cacheLazy = lazy { createCache(context) }
    private val loggingInterceptorLazy = lazy { createLoggingInterceptor() }

    val cache: Cache
        get() = cacheLazy.value

    val loggingInterceptor: HttpLoggingInterceptor
        get() = loggingInterceptorLazy.value

    companion object {
        private fun createCache(context: Context): Cache {
            return Cache(context.cacheDir, 10 * 1024 * 1024) // 10 MB cache size
        }

        private fun createLoggingInterceptor(): HttpLoggingInterceptor {
            return HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.HEADERS
            }
        }
    }
}
