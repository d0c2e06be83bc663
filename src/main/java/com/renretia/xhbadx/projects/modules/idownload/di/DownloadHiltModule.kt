/*
 * Wires the download module into Hilt's application-wide graph. One Room database is built from
 * the app context and wrapped in one ILocal store. That same ILocal instance goes to both
 * IKtorServer and DownloadFacade, so both work on the same stored records. Every provider is
 * scoped @Singleton, so each object is created once, on first request.
 */
package com.renretia.xhbadx.projects.modules.idownload.di

import android.content.Context
import androidx.room.Room
import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade
import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal
import com.renretia.xhbadx.projects.modules.idownload.ilocal.IRoomLocal
import com.renretia.xhbadx.projects.modules.idownload.iserver.IKtorServer
import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DownloadHiltModule {

    @Provides
    @Singleton
    fun bindsDownloadDatabase(@ApplicationContext appContext: Context): DownloadDatabase =
        Room.databaseBuilder(
            appContext, DownloadDatabase::class.java, "DownloadDatabase"
        ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration(true)
            .build()

    @Singleton
    @Provides
    fun bindsILocal(downloadDatabase: DownloadDatabase): ILocal = IRoomLocal(downloadDatabase)

    @Singleton
    @Provides
    fun bindsIServerDownload(
        @ApplicationContext appContext: Context,
        iLocal: ILocal
    ): IServerDownload = IKtorServer(appContext, iLocal)

    @Singleton
    @Provides
    fun bindsDownloadFacade(
        @ApplicationContext appContext: Context,
        iLocal: ILocal
    ): DownloadFacade = DownloadFacade(appContext, iLocal = iLocal)
}
