package com.valrato.modules.data.repository

import androidx.room.Room
import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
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
import platform.variants.NormalTv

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
        onWifi(context)
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val preferences = SharedPreferences(context, platform)
        val api = server.retrofitApi()
        val repository = UtilsRepositoryImp(UtilsRemoteDataSource(context, Dispatchers.IO, preferences, api, platform),
            UtilsLocalDataSource(context, preferences, room), preferences, Dispatchers.IO, Moshi.Builder().build())

        assertTrue(repository.getConfig() is Result.Success)
        assertEquals("support@localhost", preferences.configEmailSupport())
    }
}
