/*
 * Holds the raw SQL for the HighlightRecommendBlock and HighLightRecommend tables and wraps it
 * into Room migration steps. Each step is built by createMigration, which runs its commands
 * against the open database when Room moves the schema from one version to the next. Room chains
 * the steps in allMigrations by their version numbers: a database at version 9 opened by a build
 * at version 12 runs 9→10, 10→11 and 11→12 in turn. That adds is_recommend_data, trailer_info,
 * highlighted_info and itm.
 */
package com.valrato.modules.data.local

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration {
    /**
     * IF NOT EXISTS lets this statement run against a database that already has the table without
     * throwing, so the migration step is not aborted.
     */
    const val SQL_CREATE_HIGHLIGHT_RECOMMEND_BLOCK_TABLE = "CREATE TABLE IF NOT EXISTS HighlightRecommendBlock " +
            "(id TEXT PRIMARY KEY NOT NULL, timestamp INTEGER NOT NULL DEFAULT 0)"
    /**
     * The primary key is the pair of id and highlight_block_id. The same id can therefore appear
     * once under each block, and a second row with the same pair breaks the constraint.
     */
    const val SQL_CREATE_HIGHLIGHT_RECOMMEND_TABLE = """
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
    /**
     * Each ALTER adds one nullable TEXT column. Rows that already exist get the empty-string
     * default instead of NULL.
     */
    const val SQL_ADD_COLUMN_LIVE_TV_INFO = "ALTER TABLE HighLightRecommend ADD COLUMN livetv_info TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_POSTER_OVERLAYS = "ALTER TABLE HighLightRecommend ADD COLUMN poster_overlays TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_IS_RECOMMEND_DATA = "ALTER TABLE HighLightRecommend ADD COLUMN is_recommend_data TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_TRAILER_INFORMATION = "ALTER TABLE HighLightRecommend ADD COLUMN trailer_info TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_RIBBON_INFORMATION = "ALTER TABLE HighLightRecommend ADD COLUMN highlighted_info TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_ITM = "ALTER TABLE HighLightRecommend ADD COLUMN itm TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_AUTO_PROFILE = "ALTER TABLE HighLightRecommend ADD COLUMN auto_profile TEXT DEFAULT '' "
    const val SQL_ADD_COLUMN_ACHIEVEMENT_INFO = "ALTER TABLE HighLightRecommend ADD COLUMN achievement_info TEXT DEFAULT ''"

    // Failures are printed and rethrown, so the migration does not count as done.
    private fun createMigration(from: Int, to: Int, vararg sqlCommands: String): androidx.room.migration.Migration {
        // Each call returns a fresh anonymous Migration bound to its own from, to and commands, so
        // steps share no state.
        return object : androidx.room.migration.Migration(from, to) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    // Commands run in list order. The first one that throws skips the rest of this
                    // step, and the version does not advance.
                    sqlCommands.forEach { sql -> db.execSQL(sql) }
                } catch (e: Exception) {
                    println("MIGRATION_${from}_${to} -> $e")
                    throw e
                }
            }
        }
    }

    /**
     * Room picks steps by their from and to values, not by their place in this array. A path
     * exists only between versions that these pairs connect. The 10→11 step runs two ALTERs, so a
     * failure in the second leaves the version at 10.
     */
    val allMigrations: Array<androidx.room.migration.Migration> = arrayOf(
        createMigration(6, 7,
            SQL_CREATE_HIGHLIGHT_RECOMMEND_BLOCK_TABLE,
            SQL_CREATE_HIGHLIGHT_RECOMMEND_TABLE),
        createMigration(7, 8,
            SQL_ADD_COLUMN_LIVE_TV_INFO),
        createMigration(8, 9,
            SQL_ADD_COLUMN_POSTER_OVERLAYS),
        createMigration(9, 10,
            SQL_ADD_COLUMN_IS_RECOMMEND_DATA),
        createMigration(10, 11,
            SQL_ADD_COLUMN_TRAILER_INFORMATION, SQL_ADD_COLUMN_RIBBON_INFORMATION),
        createMigration(11, 12,
            SQL_ADD_COLUMN_ITM),
        createMigration(12, 13,
            SQL_ADD_COLUMN_AUTO_PROFILE),
        createMigration(14, 15,
            SQL_ADD_COLUMN_ACHIEVEMENT_INFO)
    )
}
