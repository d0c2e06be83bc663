/*
 * Builds the live stream path by hand and drives PlayerHandler with it: a remote data source over
 * the local server's Retrofit API feeds a repository and the channel stream use case, which is
 * bundled into a TvUseCase for LiveTvViewModel, and that view model then serves as the handler's
 * DRM API. The stream is fetched once through the view model, then given to bindAndPlay twice with
 * a recording IPlayer and an OnEvents proxy. The first call, with status 1, must reach prepare.
 * The second, with status 0 and error code 6, must not reach prepare and must report an error. The
 * order matters, because the second check counts on the single prepare left by the first.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.blank
import com.valrato.modules.apistub.bundleWith
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.remote.RetrofitRemote
import com.valrato.modules.data.repository.TvRepositoryImp
import com.valrato.modules.data.source.TvLocalDataSource
import com.valrato.modules.data.source.TvRemoteDataSource
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.usecase.TvUseCase
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.R
import com.valrato.modules.tv.live.LiveTvViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv

/** A K+ channel's stream, fetched through the live screen's DRM API from the API server stand-in, reaches the player. */
@RunWith(RobolectricTestRunner::class)
class PlayerHandlerTest {
    /**
     * Port 0 lets the server take any free port, and stop shuts it down after each test.
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
    }

    /** An interface whose calls go to [calls] by method name. */
    private inline fun <reified T> proxy(crossinline calls: (String, Array<Any?>?) -> Unit): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> calls(method.name, args); null } as T

    @Test
    fun kPlusStreamIsPreparedAndAPolicyErrorStopsIt() {
        // Network state is set before any data source is built.
        onWifi(context)
        // One PRODUCT platform is shared by the preferences, the remote source and the handler, so
        // all of them read the same config.
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        // The integrity token needs a native library: off, as the server's config may set it.
        (SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
            .invoke(preferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
        // Requests go through the Retrofit API aimed at the local server, so the stream fetched
        // below is the one that server returns.
        val remote = TvRemoteDataSource(context, Dispatchers.IO, preferences, platform, server.retrofitApi(),
            RetrofitRemote(context, preferences, platform, IntegrityProxy(context)), IntegrityProxy(context))
        // bundleWith gets the field name and the only use case this test needs, the channel stream
        // one.
        val tvUseCase = bundleWith<TvUseCase>("getTvChannelStreamUseCase",
            GetTvChannelStreamUseCase(TvRepositoryImp(remote, TvLocalDataSource()), preferences, VideoCodecConfigManager(preferences)))
        // The remaining dependencies come from blank(), since only the stream fetch is used, and
        // the same instance is passed twice to the handler below.
        val drmApi = LiveTvViewModel(SavedStateHandle(), tvUseCase, blank(), blank(), blank(), blank(), blank())
        // Every prepare call appends its request, so the list size counts how many times the
        // handler reached the player.
        val prepared = mutableListOf<IPlayer.Request?>()
        // Only prepare is overridden, so the other IPlayer members must have defaults in the
        // interface.
        val player = object : IPlayer {
            override fun prepare(request: IPlayer.Request?) {
                prepared += request
            }
        }
        val errors = mutableListOf<String>()
        // Only showError's first argument is kept; every other OnEvents call is ignored and
        // answered with null.
        val events = proxy<PlayerHandler.OnEvents> { name, args -> if (name == "showError") errors += args!![0] as String }
        val handler = PlayerHandler(context, drmApi, drmApi, platform, events, null, blank(), proxy { _, _ -> }, blank())
        // The stream id matches the channel fetched below, and isDrm with provider k-plus selects
        // the DRM path of the Live screen.
        val request = PlayerHandler.Request(isDrm = true, provider = "k-plus", screenType = PlayerHandler.ScreenType.Live, streamId = "c-news")

        // runBlocking waits for the suspend fetch, and the cast throws, failing the test right
        // here, if the server's answer is not a Result.Success.
        val stream = (runBlocking { drmApi.getTvChannelStream("c-news", "auto", 0, "") } as Result.Success<Stream>).data
        // The player request carries the URL the server returned, so the checks below test that
        // URL and not one built in the test.
        val playerRequest = IPlayer.Request(id = "c-news", url = IPlayer.Request.Url(url = stream.url))
        handler.bindAndPlay(request, player, playerRequest, stream.copy(status = 1))
        // prepare got exactly this request object, once.
        assertEquals(listOf(playerRequest), prepared)
        assertTrue(prepared[0]!!.url.url.endsWith("/media/tone-659.wav"))

        // Result code 6 is the K+ policy error: nothing more is prepared and its message is shown.
        handler.bindAndPlay(request, player, playerRequest, stream.copy(status = 0, errorCode = 6))
        // The list size stays 1, so the policy error stopped the handler before prepare.
        assertEquals(1, prepared.size)
        // Exactly one message was shown, and it is the string resource for this error.
        assertEquals(listOf(context.getString(R.string.text_error_kplus_policy)), errors)
    }
}
