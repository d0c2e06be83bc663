/*
 * Defines a separate Room database file for per-profile viewing history, kept apart from the
 * content cache and reached through HistoryDao behind a lazily built singleton. Unlike the cache
 * database, it registers a migration, so stored history survives the upgrade to version 9.
 */
package com.talmeza.modules.core.local.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.talmeza.modules.core.local.room.dao.HistoryDao
import com.talmeza.modules.core.model.HistoryVod
import com.talmeza.modules.core.model.HistoryVodAll

@Database(
    entities = [
        HistoryVod::class,
        HistoryVodAll::class
    ],
    version = 9
)
@TypeConverters(Converter::class)
abstract class RenreTiaRoomPrivateDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        private var INSTANCE: RenreTiaRoomPrivateDatabase? = null

        // Adds the ribbon columns to HistoryVodAll without dropping stored history
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            // Each column is NOT NULL, so SQLite needs a DEFAULT to fill it in rows that already
            // exist. The statements must match the HistoryVodAll entity exactly, or Room's schema
            // check fails when the database opens.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE HistoryVodAll ADD COLUMN ribbonPartner TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE HistoryVodAll ADD COLUMN ribbonPayment TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE HistoryVodAll ADD COLUMN ribbonAge TEXT NOT NULL DEFAULT ''")
            }
        }

        fun getDatabase(context: Context): RenreTiaRoomPrivateDatabase {
            return INSTANCE ?: synchronized(this) {
                // From version 8, Room runs MIGRATION_8_9. The destructive fallback only applies
                // to starting versions that have no migration path, and those files are recreated
                // empty.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RenreTiaRoomPrivateDatabase::class.java,
                    "private_hbad"
                )
                    .addMigrations(MIGRATION_8_9)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
