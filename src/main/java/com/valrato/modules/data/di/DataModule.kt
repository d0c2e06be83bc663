/*
 * Hilt module installed in the singleton component that builds the data layer's shared objects.
 * These are the Room database, the Retrofit remote and its API, the integrity proxy, the
 * preferences store and three codec config managers fed by those preferences. Every provider is
 * @Singleton, so Hilt makes one instance per application and passes it to the providers that need
 * it. For example, the API comes from the same RetrofitRemote that received the integrity proxy
 * and preferences.
 */
package com.valrato.modules.data.di

import android.content.Context
import androidx.room.Room
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.Migration
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.remote.RetrofitRemote
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.P2pCodecConfigManager
import com.valrato.modules.util.fplay.codec.P2pPlaybackConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@InstallIn(SingletonComponent::class)
@Module
object DataModule {
    @Provides
    @Singleton
    fun provideRoomLocal(
        @ApplicationContext context : Context
    ): RoomLocal {
        // "RenreTia" is the database file name, and changing it opens a new, empty database.
        return Room.databaseBuilder(
            context,
            RoomLocal::class.java,
            "RenreTia"
        ).run {
            // Lets invalidation of tables be seen by other instances of this database file,
            // including those opened in other processes.
            enableMultiInstanceInvalidation()
            // When Room finds no migration path for a version change, it drops and recreates the
            // tables instead of failing. All stored data is then lost.
            fallbackToDestructiveMigration(true)
            // Listed migrations take priority over the destructive fallback whenever they cover
            // the step from the old version to the new one.
            addMigrations(*Migration.allMigrations)
            build()
        }
    }

    @Provides
    @Singleton
    fun provideRetrofitRemote(
        @ApplicationContext context : Context,
        platform  : Platform,
        sharedPreferences : SharedPreferences,
        integrityProxy: IntegrityProxy
    ): RetrofitRemote {
        return RetrofitRemote(
            context = context,
            sharedPreferences = sharedPreferences,
            platform = platform,
            integrityProxy = integrityProxy
        )
    }

    @Provides
    @Singleton
    fun provideRetrofitApi(
        retrofitRemote: RetrofitRemote
    ): RetrofitApi {
        // The API is taken from the singleton remote rather than built separately, so it shares
        // that remote's setup.
        return retrofitRemote.api
    }

    @Provides
    @Singleton
    fun provideIODispatcher(): CoroutineDispatcher {
        // The binding has no qualifier, so any unqualified CoroutineDispatcher injected anywhere
        // in the graph receives the IO dispatcher.
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun provideSharePreferences(
        @ApplicationContext context: Context,
        platform: Platform
    ): SharedPreferences {
        return SharedPreferences(context, platform)
    }

    @Provides
    @Singleton
    fun provideP2pCodecConfigManager(
        sharedPreferences: SharedPreferences
    ): P2pCodecConfigManager {
        return P2pCodecConfigManager(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideVideoCodecConfigManager(
        sharedPreferences: SharedPreferences
    ): VideoCodecConfigManager {
        return VideoCodecConfigManager(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideP2pPlaybackConfigManager(
        sharedPreferences: SharedPreferences
    ): P2pPlaybackConfigManager {
        return P2pPlaybackConfigManager(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideIntegrityProxy(
        @ApplicationContext context : Context
    ): IntegrityProxy {
        return IntegrityProxy(context)
    }
}
