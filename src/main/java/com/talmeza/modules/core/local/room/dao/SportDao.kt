/*
 * Caches sports data: live matches, tournaments, standings with their groups, schedules and news.
 * Reads return LiveData, filtered by season or league structure where a key applies. Each replace
 * method runs its delete and insert in one transaction, so observers never see the gap. Live
 * matches and tournaments are replaced as whole tables, standings, groups and schedules per
 * season, and news per league structure.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.core.model.SportTournament

@Dao
interface SportDao {
    @Query("SELECT * FROM sportLives")
    fun observeSportLives(): LiveData<List<SportLive>>

    /**
     * The seasonId argument is compared with the groupId column, the same column deleteTeamInRanks
     * clears.
     */
    @Query("SELECT * FROM teamInRanks WHERE groupId = :seasonId")
    fun observeTeamInRanks(seasonId: String): LiveData<List<SportTeamInRank>>

    @Query("SELECT * FROM teamInRankGroups WHERE seasonId = :seasonId")
    fun observeTeamInRankGroups(seasonId: String): LiveData<List<SportTeamInRankGroup>>

    @Query("SELECT * FROM schedules WHERE seasonId = :seasonId")
    fun observeSchedules(seasonId: String): LiveData<List<SportSchedule>>

    @Query("SELECT * FROM sportNews WHERE structureIdFromLeague = :structureId")
    fun observeSportNews(structureId: String): LiveData<List<SportNew>>

    @Query("SELECT * FROM sportTournaments")
    fun observeSportTournaments(): LiveData<List<SportTournament>>

    /**
     * Every insert in this DAO uses IGNORE, so each returned id is -1 for a row skipped because
     * its key was already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSportLives(sportLives: List<SportLive>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTeamInRanks(sportsTeamInRank: List<SportTeamInRank>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTeamInRankGroups(sportTeamInRankGroup: List<SportTeamInRankGroup>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSchedules(sportTournament: List<SportSchedule>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSportNews(sportNews: List<SportNew>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSportTournaments(sportTournament: List<SportTournament>): List<Long>

    @Query("DELETE FROM sportLives")
    fun deleteSportLives(): Int

    /**
     * Uses the same groupId match as observeTeamInRanks, so replaceTeamInRanks clears exactly the
     * rows that query returns.
     */
    @Query("DELETE FROM teamInRanks WHERE groupId = :seasonId")
    fun deleteTeamInRanks(seasonId: String): Int

    @Query("DELETE FROM teamInRankGroups WHERE seasonId = :seasonId")
    fun deleteTeamInRankGroups(seasonId: String): Int

    @Query("DELETE FROM schedules WHERE seasonId = :seasonId")
    fun deleteSchedules(seasonId: String): Int

    @Query("DELETE FROM sportNews WHERE structureIdFromLeague = :structureId")
    fun deleteSportNews(structureId: String): Int

    @Query("DELETE FROM sportTournaments")
    fun deleteSportTournaments(): Int

    /**
     * Clears every live match before inserting, so matches absent from the new list disappear, and
     * an empty list empties the table.
     */
    @Transaction
    fun replaceSportLives(sportLives: List<SportLive>) {
        deleteSportLives()
        insertSportLives(sportLives)
    }
    @Transaction
    fun replaceTeamInRanks(seasonId: String, sportsTeamInRank: List<SportTeamInRank>) {
        deleteTeamInRanks(seasonId)
        insertTeamInRanks(sportsTeamInRank)
    }

    @Transaction
    fun replaceTeamInRankGroups(seasonId: String, sportTeamInRankGroup: List<SportTeamInRankGroup>) {
        deleteTeamInRankGroups(seasonId)
        insertTeamInRankGroups(sportTeamInRankGroup)
    }

    /**
     * Only this season's schedules are cleared. Rows of other seasons stay, and under IGNORE they
     * can still block an insert that has the same key.
     */
    @Transaction
    fun replaceSchedules(seasonId: String, sportTournament: List<SportSchedule>) {
        deleteSchedules(seasonId)
        insertSchedules(sportTournament)
    }

    /**
     * Scoped by structureIdFromLeague, the column observeSportNews filters on, so news of other
     * leagues stays cached.
     */
    @Transaction
    fun replaceSportNews(structureIdFromLeague: String, sportNews: List<SportNew>) {
        deleteSportNews(structureIdFromLeague)
        insertSportNews(sportNews)
    }

    @Transaction
    fun replaceSportTournaments(sportTournament: List<SportTournament>) {
        deleteSportTournaments()
        insertSportTournaments(sportTournament)
    }
}
