/*
 * Defines the main Room database that caches the app's server-backed content, such as countries,
 * payment packages, DRM keys, channels, VOD, sports and notifications, and hands out one shared
 * instance per process. Callers get the instance from getDatabase, ask it for a DAO, and each DAO
 * reads and writes its own tables. The builder registers no migrations and falls back to
 * destructive migration, so any change of schema version wipes every cached table and leaves it
 * empty until it is written again.
 */
package com.talmeza.modules.core.local.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.talmeza.modules.core.local.room.dao.AppDao
import com.talmeza.modules.core.local.room.dao.BackgroundImageDao
import com.talmeza.modules.core.local.room.dao.CountryDao
import com.talmeza.modules.core.local.room.dao.DrmDao
import com.talmeza.modules.core.local.room.dao.GameDao
import com.talmeza.modules.core.local.room.dao.HighlightDao
import com.talmeza.modules.core.local.room.dao.LiveTvDao
import com.talmeza.modules.core.local.room.dao.NotificationDao
import com.talmeza.modules.core.local.room.dao.PackageDao
import com.talmeza.modules.core.local.room.dao.SportDao
import com.talmeza.modules.core.local.room.dao.StructureDao
import com.talmeza.modules.core.local.room.dao.VodDao
import com.talmeza.modules.core.local.room.dao.VodDetailsDao
import com.talmeza.modules.core.local.room.dao.VodStructureDao
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.model.Channel
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ChannelSourceProvider
import com.talmeza.modules.core.model.Country
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.Notification
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.remote.response.StreamResponse

/**
 * Each listed class becomes one table, including the nested StreamResponse.Data response type.
 * Changing any entity's columns requires raising version. With no migrations registered, Room then
 * drops and recreates every table here on the next open instead of failing, so all cached rows are
 * lost.
 */
@Database(
    entities = [
        Country::class,
        PaymentPackage::class,
        PaymentPackagePlan::class,
        PackageUser::class,
        DrmKey::class,
        SportLive::class,
        Channel::class,
        Structure::class,
        ChannelDetail::class,
        Vod::class,
        VodDetails::class,
        ScheduleOfChannel::class,
        StreamResponse.Data::class,
        SportNew::class,
        SportTournament::class,
        SportTeamInRank::class,
        SportTeamInRankGroup::class,
        SportSchedule::class,
        App::class,
        BackgroundImage::class,
        Highlight::class,
        GameDetail::class,
        ReportError::class,
        ChannelSourceProvider::class,
        Notification::class
    ],
    version = 9
)

/**
 * Converter is registered for the whole database, so every entity and DAO here can use field types
 * that Room cannot map to a SQLite column on its own.
 */
@TypeConverters(Converter::class)
abstract class RenreTiaRoomDatabase : RoomDatabase() {
    /**
     * Room generates these accessors; call them on the instance from getDatabase rather than
     * building a second database on the same file.
     */
    abstract fun vodDetailsDao(): VodDetailsDao
    abstract fun vodStructureDao(): VodStructureDao
    abstract fun backgroundImageDao(): BackgroundImageDao
    abstract fun countryDao(): CountryDao
    abstract fun packageDao(): PackageDao
    abstract fun drmDao(): DrmDao
    abstract fun sportDao(): SportDao
    abstract fun liveTvDao(): LiveTvDao
    abstract fun structureDao(): StructureDao
    abstract fun vodDao(): VodDao
    abstract fun highlightDao(): HighlightDao
    abstract fun appDao(): AppDao
    abstract fun gameDao(): GameDao
    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * Volatile makes the instance written inside the synchronized block visible to threads
         * that read it on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: RenreTiaRoomDatabase? = null

        /**
         * Double-checked locking returns a built instance without taking the lock. Two threads
         * that arrive while it is null enter the block one after the other, and the second finds
         * it already set by the inner check. The application context is used so the singleton
         * never holds on to an Activity.
         */
        fun getDatabase(context: Context): RenreTiaRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RenreTiaRoomDatabase::class.java,
                    "hbad"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
