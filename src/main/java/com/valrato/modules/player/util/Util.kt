/*
 * Builds and keeps process-wide Media3 data-source objects for playback: a read-only cache over
 * downloaded media, backed by a lazily created storage directory and database provider, with an
 * HTTP upstream chosen once. dataSourceFactory is the entry point; on first use it creates the
 * HTTP factory, the directory, the database provider and the cache as each is needed. Each object
 * is stored in a field and reused, and the synchronized getters share those fields. As a result,
 * the first call's context and flag fix the result for the rest of the process. It also maps
 * language codes to display titles and checks whether a track selector's first renderer has
 * playable tracks.
 */
package com.valrato.modules.player.util

import android.content.Context
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.datasource.cronet.CronetUtil
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

@UnstableApi
object Util {
    const val CAS_PROVISION_URL = "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY"
    const val CAS_RIGHT_URL = "https://rights.example/api/vrm"
    const val CAS_LICENSE_URL = "https://license.example"

    /**
     * Matches the receiver exactly, so case matters: "vi" and "vie" match but "VI" falls to
     * defaultValue; French accepts "fr", "fra" and "fre".
     */
    fun String.toVietnameseTitle(defaultValue: String): String {
        return when (this) {
            "vi", "vie" -> "Tiếng Việt"
            "en", "eng" -> "Tiếng Anh"
            "zh", "zho" -> "Tiếng Trung"
            "ko", "kor" -> "Tiếng Ha\u0300n"
            "ja", "jpn" -> "Tiếng Nhâ\u0323t"
            "fr", "fra", "fre" -> "Tiếng Pha\u0301p"
            "th", "tha" -> "Tiếng Tha\u0301i"
            "es", "spa" -> "Tiếng Tây Ban Nha"
            else -> defaultValue
        }
    }

    private val USER_AGENT = "Media3/1.6.1, (Linux; Android ${Build.VERSION.RELEASE}), AndroidXMedia3/1.6.1"
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private var databaseProvider: DatabaseProvider? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * Reads from the cache and goes upstream on a miss. A null write sink means fetched data is
     * never stored, so only content already cached by downloads is served from it.
     * FLAG_IGNORE_CACHE_ON_ERROR sends reads upstream after a cache read error.
     */
    private fun buildReadOnlyCacheDataSource(upstreamFactory: DataSource.Factory, cache: Cache): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Creates the SimpleCache once in the downloads subfolder, reusing the shared database
     * provider; NoOpCacheEvictor never removes entries on its own.
     */
    @Synchronized
    private fun downloadCache(context: Context): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory = File(downloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), databaseProvider(context))
        }
        return downloadCache!!
    }

    @Synchronized
    private fun databaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    /**
     * Prefers the app-specific external files directory and falls back to internal filesDir when
     * that returns null, for example when external storage is unavailable; the choice is kept for
     * later calls.
     */
    @Synchronized
    private fun downloadDirectory(context: Context): File {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null)
        }
        if (downloadDirectory == null) {
            downloadDirectory = context.filesDir
        }
        return downloadDirectory!!
    }

    /**
     * Built only on the first call, so later calls return the same factory and ignore context and
     * forOffline; the first caller's forOffline decides whether Cronet is tried.
     */
    @Synchronized
    fun dataSourceFactory(context: Context, forOffline: Boolean): DataSource.Factory {
        if (dataSourceFactory == null) {
            // DefaultDataSource serves local schemes such as file and content itself and passes
            // network URIs to the HTTP factory.
            val upstreamFactory = DefaultDataSource.Factory(context.applicationContext, httpDataSourceFactory(context, forOffline))
            dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, downloadCache(context))
        }
        return dataSourceFactory!!
    }

    /**
     * Returns null until dataSourceFactory has run, since only that path creates the HTTP factory.
     */
    fun httpDataSourceFactory(): HttpDataSource.Factory? {
        return httpDataSourceFactory
    }

    @Synchronized
    private fun httpDataSourceFactory(context: Context, forOffline: Boolean): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            //use cronet
            if (forOffline) {
                // Cronet is tried only when forOffline is true; buildCronetEngine returns null
                // when no engine can be built, leaving the field null so the OkHttp branch runs.
                val cronetEngine = CronetUtil.buildCronetEngine(context, USER_AGENT, false)
                if (cronetEngine != null) {
                    httpDataSourceFactory = CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor())
                }
            }

            //use okhttp
            if (httpDataSourceFactory == null) {
                // Installs a process-wide default cookie handler that accepts cookies only from
                // the original server, replacing any default set before.
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                java.net.CookieHandler.setDefault(cookieManager)

                // The client follows redirects, including those that switch between HTTP and
                // HTTPS.
                val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)

                val okHttpClient: OkHttpClient = okHttpBuilder.build()
                httpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
                    .setUserAgent(USER_AGENT)
            }

            //use custom
            if (httpDataSourceFactory == null) {
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                java.net.CookieHandler.setDefault(cookieManager)

                httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(USER_AGENT)
                    .setAllowCrossProtocolRedirects(true)
            }
        }
        return httpDataSourceFactory!!
    }

    /**
     * Returns false when the mapped info is null, as it is before tracks are mapped, or when there
     * are no renderers. Otherwise only renderer 0 is checked, so renderer 0 with zero groups gives
     * false even if renderer 1 has audio.
     */
    private fun willHaveContent(
        trackSelector: MappingTrackSelector.MappedTrackInfo?
    ): Boolean {
        if (trackSelector != null) {
            val length = trackSelector.rendererCount
            if (length > 0) {
                return willHaveTrackGroupsAndSupportTrackType(trackSelector, 0)
            }
        }
        return false
    }

    private fun willHaveTrackGroupsAndSupportTrackType(trackSelector: MappingTrackSelector.MappedTrackInfo?, rendererIndex: Int): Boolean {
        if (trackSelector != null) {
            val trackGroup = trackSelector.getTrackGroups(rendererIndex)
            // True only if the renderer has at least one track group and its type is video, audio
            // or text; a metadata renderer with groups still gives false.
            return trackGroup.length != 0 && isSupportedTrackType(trackSelector.getRendererType(rendererIndex))
        }
        return false
    }

    private fun isSupportedTrackType(type: Int): Boolean {
        return (type == C.TRACK_TYPE_VIDEO) || (type == C.TRACK_TYPE_AUDIO) || (type == C.TRACK_TYPE_TEXT)
    }

    /**
     * A null selector gives null mapped info and so false.
     */
    fun willHaveContent(selector: DefaultTrackSelector?): Boolean {
        return willHaveContent(selector?.currentMappedTrackInfo)
    }
}
