/*
 * Sets up the app process: crash reporting, a player user agent, Fresco image loading and the
 * ExoPlayer data source factories. onCreate must run before createHttpDataSourceFactory is used,
 * since the user agent is filled in there and stays null until then. createDataSourceFactory
 * builds a chain in which a cache layer over one shared SimpleCache sits in front of a default
 * factory that uses the HTTP factory for network requests. initCookies is separate and only
 * installs the process-wide cookie handler when it is called.
 */
package com.talmeza.app.tv

import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.talmeza.app.tv.util.Utils

import io.fabric.sdk.android.Fabric

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

open class TVApplication : MultiDexApplication() {

    private var userAgent: String? = null
    private var cookieManager: CookieManager? = null

    /**
     * Uses the app's external files folder, falling back to internal storage when
     * getExternalFilesDir returns null because external storage is unavailable.
     */
    private val storageDir: File by lazy {
        getExternalFilesDir(null) ?: filesDir
    }
    private val databaseProvider: DatabaseProvider by lazy {
        ExoDatabaseProvider(this)
    }

    private var downloadCache: Cache? = null

    /**
     * Synchronized so concurrent callers get the same instance, because SimpleCache refuses a
     * second instance on a folder that is already in use.
     */
    @Synchronized
    private fun getDownloadCache(): Cache {
        // NoOpCacheEvictor never removes entries, so the cache size is not limited here.
        return downloadCache ?: SimpleCache(
            File(storageDir, "downloads"), NoOpCacheEvictor(), databaseProvider
        ).also { downloadCache = it }
    }

    override fun onCreate() {
        super.onCreate()
        initCrashlytics()
        userAgent = Util.getUserAgent(this, "HBAD-ExoPlayer")
        initUtils()

        val imagePipelineConfigBuilder = ImagePipelineConfig.newBuilder(this)
        Fresco.initialize(this, imagePipelineConfigBuilder.build())
        // Fresco is first started with native code enabled; if the native library fails to load,
        // it is shut down and started again with the same builder, now set to disable native code.
        try {
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            // Re-initialize Fresco without native code when the native library can't be loaded
            Fresco.shutDown()
            imagePipelineConfigBuilder.experiment().setNativeCodeDisabled(true)
            Fresco.initialize(this, imagePipelineConfigBuilder.build())
            e.printStackTrace()
        }

    }

    private fun initCrashlytics() {
        val core = CrashlyticsCore.Builder()
            .disabled(false)
            .build()
        Fabric.with(this, Crashlytics.Builder().core(core).build())
    }

    private fun initUtils() {
        Utils.isSdmcBox()
    }

    /**
     * Can be called repeatedly: the manager is created once with ACCEPT_ALL and becomes the
     * default again if another handler replaced it.
     */
    fun initCookies() {
        if (cookieManager == null) {
            cookieManager = CookieManager()
            cookieManager?.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
    }

    fun createDataSourceFactory(): DataSource.Factory {
        val defaultDataSourceFactory = DefaultDataSourceFactory(this, createHttpDataSourceFactory())
        val downloadCache = getDownloadCache()
        return createCacheDataSourceFactory(defaultDataSourceFactory, downloadCache)
    }

    fun createHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    private fun createCacheDataSourceFactory(
        defaultDataSourceFactory: DefaultDataSourceFactory,
        cache: Cache
    ): CacheDataSource.Factory {
        // The cache is read through FileDataSource and the sink is null, so nothing is written to
        // it; on a cache read error the request goes straight to the upstream factory.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
