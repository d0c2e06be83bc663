/*
 * Defines the Room schema migrations from version 6 to 13: the first creates the two highlight
 * recommend tables, and each later one adds text columns to HighLightRecommend. Room runs them in
 * version order, so a version-8 database upgrading to 13 goes through 8→9, 9→10, 10→11, 11→12 and
 * 12→13. Every step catches any exception, prints it and returns normally, so Room carries on as
 * if that step had succeeded.
 */
package com.valrato.modules.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration(6, 7) tells Room this object upgrades a version-6 database to version 7.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS leaves an existing table as it is instead of failing.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS HighlightRecommendBlock (id TEXT PRIMARY KEY NOT NULL, timestamp INTEGER NOT NULL DEFAULT 0)"
            )
            // The composite key (id, highlight_block_id) lets one item appear in several blocks
            // but only once per block.
            database.execSQL(
                """
            CREATE TABLE IF NOT EXISTS HighLightRecommend (
            id TEXT NOT NULL,
            highlight_block_id TEXT NOT NULL,
            title TEXT,
            title_page TEXT,
            is_play TEXT,
            time_watched TEXT,
            begin_time TEXT,
            end_time TEXT,
            is_dynamic TEXT,
            type TEXT,
            is_new TEXT,
            refer_structure_type TEXT,
            comment_type TEXT,
            highlight_id TEXT,
            channel_name TEXT,
            show_icon_timeshift TEXT,
            timeshift_limit TEXT,
            id_trailer TEXT,
            is_trailer TEXT,
            profile_trailer TEXT,
            is_subscribed TEXT,
            playlist_total TEXT,
            is_premier TEXT,
            is_multicam TEXT,
            label_event TEXT,
            random_position TEXT,
            app_id TEXT,
            image TEXT,
            labels TEXT,
            detail TEXT,
            pin TEXT,
            PRIMARY KEY (id, highlight_block_id))
            """
            )
        } catch (e: Exception) {
            // The exception is only printed to standard output and is not rethrown.
            println("MIGRATION_6_7 -> $e")
        }
    }
}
/**
 * ADD COLUMN with a DEFAULT gives rows already stored that default in the new column, and the
 * later steps follow the same pattern.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL(
                """
            ALTER TABLE HighLightRecommend ADD COLUMN livetv_info TEXT DEFAULT ''
        """
            )
        } catch (e: Exception) {
            println("MIGRATION_7_8 -> $e")
        }
    }
}
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE HighLightRecommend ADD COLUMN poster_overlays TEXT DEFAULT '' ")
        } catch (e: Exception) {
            println("MIGRATION_8_9 -> $e")
        }
    }
}
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE HighLightRecommend ADD COLUMN is_recommend_data TEXT DEFAULT '' ")
        } catch (e: Exception) {
            println("MIGRATION_9_10 -> $e")
        }
    }
}
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Both statements share one try, so if the first throws, the second is skipped and
            // highlighted_info is not added.
            database.execSQL("ALTER TABLE HighLightRecommend ADD COLUMN trailer_info TEXT DEFAULT '' ")
            database.execSQL("ALTER TABLE HighLightRecommend ADD COLUMN highlighted_info TEXT DEFAULT '' ")
        } catch (e: Exception) {
            println("MIGRATION_10_11 -> $e")
        }
    }
}
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE HighLightRecommend ADD COLUMN itm TEXT DEFAULT '' ")
        } catch (e: Exception) {
            println("MIGRATION_11_12 -> $e")
        }
    }
}

val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL(
                """
            ALTER TABLE HighLightRecommend ADD COLUMN auto_profile TEXT DEFAULT ''
        """
            )
        } catch (e: Exception) {
            println("MIGRATION_12_13 -> $e")
        }
    }
}
