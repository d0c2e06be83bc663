/*
 * Sets up process-wide services when the app starts: CleverTap lifecycle tracking, the Cast
 * receiver context, a WorkManager configuration backed by the injected Hilt worker factory, and a
 * Coil image loader. The image loader fetches over its own OkHttp client, which runs each request
 * through an interceptor built from the injected platform and shared preferences. A process
 * lifecycle observer starts the Cast receiver when the app comes to the foreground and stops it
 * when the app goes to the background.
 */
package com.valrato.modules.tv

import android.content.Context
import android.os.Build

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.bitmapFactoryMaxParallelism
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.svg.SvgDecoder

import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.cast.tv.CastReceiverContext
import com.valrato.modules.InterceptorFactory
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

open class MainApplication : MultiDexApplication(), Configuration.Provider, SingletonImageLoader.Factory {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * This is built on first access, not at construction. It reads the lateinit platform and
     * sharedPreferences fields, so it must not be touched before injection has filled them, or the
     * read throws UninitializedPropertyAccessException.
     */
    private val interceptorFactory: InterceptorFactory by lazy {
        createInterceptorFactory(this)
    }

    val coilInterceptorFactory: InterceptorFactory
        get() = interceptorFactory

    /**
     * This getter builds a new Configuration on each read and needs workerFactory to be injected
     * already. Logging is limited to INFO and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .setWorkerFactory(workerFactory).build()

    /**
     * The context parameter is ignored and applicationContext is used instead. On API 28 and
     * above, animated images go through AnimatedImageDecoder; below that, GifDecoder is used.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(applicationContext).apply {
            components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(AnimatedImageDecoder.Factory())
                else add(GifDecoder.Factory())
                add(SvgDecoder.Factory())
                // The lambda defers creation of the OkHttp client, and so the lazy interceptor
                // factory, until the fetcher first needs a client.
                add(OkHttpNetworkFetcherFactory(callFactory = { createCallFactory(this@MainApplication) }), Uri::class)
            }
            memoryCache { createMemoryCache(this@MainApplication) }
            diskCache { createDiskCache(this@MainApplication) }
            // At most two bitmaps are decoded at the same time.
            bitmapFactoryMaxParallelism(2)
            // Coil may decode images in RGB_565, which uses 2 bytes per pixel instead of 4.
            allowRgb565(true)
            crossfade(true)
        }.build()
    }

    override fun onCreate() {
        // CleverTap registration runs before the superclass onCreate.
        initCleverTap()
        super.onCreate()
        // initInstance and addObserver share one try block. If initInstance throws, the observer
        // is never added, so the later getInstance calls in it cannot run against an uninitialised
        // context.
        try {
            CastReceiverContext.initInstance(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCleverTap() {
        try {
            ActivityLifecycleCallback.register(this)
            CleverTapAPI.setDebugLevel(getCleverTapLogLevel())
        } catch (e: Exception) {
            Logger.debug("cleverTapRegisterActivityLifecycle exception $e")
        }
    }

    private fun getCleverTapLogLevel(): CleverTapAPI.LogLevel {
        return CleverTapAPI.LogLevel.OFF
    }

    companion object {
        /**
         * This is 512 × 1024 × 1024 = 536,870,912 bytes.
         */
        private const val DISK_CACHE_SIZE_BYTES = 512 * 1024 * 1024L //512MB

        private fun createInterceptorFactory(context: MainApplication): InterceptorFactory {
            return InterceptorFactory(
                platform = context.platform,
                sharedPreferences = context.sharedPreferences,
            )
        }

        private fun createCallFactory(context: MainApplication): Call.Factory {
            val httpDispatcher = Dispatcher().apply {
                // OkHttp allows 64 requests in total but only 5 per host by default. Setting the
                // per-host limit to the total limit lets all 64 image requests go to the same host
                // at once.
                this.maxRequestsPerHost = maxRequests
            }
            val client = OkHttpClient.Builder().apply {
                dispatcher(httpDispatcher)
                addInterceptor(context.coilInterceptorFactory.imageInterceptor())
            }.build()
            return client
        }

        private fun createMemoryCache(context: MainApplication) = MemoryCache.Builder().apply {
            // The cap is a quarter of the memory Coil works out for the app. With 256 MB, that is
            // 64 MB.
            maxSizePercent(context.applicationContext, .25)
        }.build()

        private fun createDiskCache(context: MainApplication) = DiskCache.Builder().apply {
            // The cache lives under filesDir rather than cacheDir, so the system's cache trimming
            // does not remove it.
            directory(context.filesDir.resolve("image_cache"))
            maxSizeBytes(DISK_CACHE_SIZE_BYTES)
        }.build()
    }

    internal class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            try {
                val castReceiverContext = CastReceiverContext.getInstance()
                castReceiverContext.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            try {
                val castReceiverContext = CastReceiverContext.getInstance()
                castReceiverContext.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
