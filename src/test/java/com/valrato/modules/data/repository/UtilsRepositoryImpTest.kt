package com.valrato.modules.data.repository

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.source.UtilsLocalDataSource
import com.valrato.modules.data.source.UtilsRemoteDataSource
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import platform.variants.NormalTv
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The start-up config as the app fetches and keeps it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UtilsRepositoryImpTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()

    @After
    fun stop() {
        room.close()
        server.stop()
    }

    @Test
    fun aFetchedConfigIsKeptInThePreferences() = runBlocking {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val api = Retrofit.Builder().baseUrl("${server.url()}/api/v1/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(RetrofitApi::class.java)
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())

        assertTrue(repository.getConfig() is Result.Success)
        assertEquals("support@localhost", preferences.configEmailSupport())
    }
}
