/*
 * Serves sports data (live matches, schedules, news, tournaments and rankings) as LiveData of
 * Resource, wrapping each request in an anonymous NetworkBoundResource. Construction sets up the
 * shared-preferences proxy, then a Retrofit proxy built from those preferences, then the Room
 * database, and every getter dereferences them. Each cached getter supplies a DAO observation in
 * loadFromDb, a network call, a processResponse step that normalises the payload, and a DAO write
 * in onFetchSuccess. One rate-limiter key string is shared by shouldFetch, clearCache and
 * onNotModified. Every getter calls execute() on its resource before returning getResult().
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.remote.response.GetSportLivesResponse
import com.talmeza.modules.core.remote.response.GetSportNewsResponse
import com.talmeza.modules.core.remote.response.GetSportSchedulesResponse
import com.talmeza.modules.core.remote.response.GetSportTeamsInRankGroupResponse
import com.talmeza.modules.core.remote.response.GetSportTeamsInRankResponse
import com.talmeza.modules.core.remote.response.GetSportTournamentsResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Equality, hashing and toString use only the context and the coroutine scope; the proxies and
 * database assigned in init play no part in them.
 */
class SportRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    /**
     * Assigned only in init; the private setter lets callers read the database but not replace it.
     */
    var database: RenreTiaRoomDatabase? = null
        private set

    init {
        // Must run before the Retrofit proxy is created, because its preferences are passed in
        // next; the !! there throws if the proxy or its preferences are null.
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        retrofitProxy = RetrofitProxy.getOrCreateInstance(
            applicationContext,
            sharedPreferencesProxy?.preferences!!
        )
        // Every loadFromDb and onFetchSuccess below reads this field, so it must be assigned
        // before any getter runs.
        database = RenreTiaRoomDatabase.getDatabase(applicationContext)
    }

    /**
     * Live matches across all seasons, cached under a single rate-limiter key with no season or
     * league part.
     */
    fun getLiveSports(): LiveData<Resource<List<SportLive>>> {
        // Passes true as the second constructor argument, while getLives passes false and
        // overrides only the network hooks.
        val resource = object :
            NetworkBoundResource<List<SportLive>, GetSportLivesResponse>(this, true) {
            // Two empty lists count as different, so an empty result is never treated as
            // unchanged; for example, old [] and new [] give false, old [a] and new [a] give true,
            // and a null on either side gives false.
            override fun isDataEqual(oldData: List<SportLive>?, newData: List<SportLive>?): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportLive>?): Boolean {
                // The || short-circuits, so an empty or missing cache forces a fetch without
                // calling tryAcquire, and the limiter is consulted only when rows already exist.
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getSportLives")
            }

            override fun loadFromDb(): LiveData<List<SportLive>> {
                // The !! here throws if database is null, while onFetchSuccess uses ?. and
                // silently skips the write in that case.
                return database?.sportDao()!!.observeSportLives()
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportLivesResponse>> {
                // The !! throws if either the proxy or its service is null.
                return retrofitProxy?.retrofitService!!.getSportLivesAll()
            }

            override fun processResponse(response: ApiResponse<GetSportLivesResponse>): List<SportLive>? {
                // A null body or null list becomes an empty list, so this method never returns
                // null.
                val rawLives: List<SportLive> = response.data?.data ?: emptyList()
                for (i in rawLives.indices) {
                    // Stores the item's position in the response, so the third item gets 2; this
                    // depends on the order the server returned.
                    rawLives[i].localStatus = i
                    // The null checks that follow swap each missing nested object for a default
                    // instance, so later code can read these fields without null checks.
                    if (rawLives[i].channel == null) {
                        rawLives[i].channel = SportLive.Channel()
                    }
                    if (rawLives[i].round == null) {
                        rawLives[i].round = SportLive.Round()
                    }
                    if (rawLives[i].teamOne == null) {
                        rawLives[i].teamOne = SportLive.Team()
                    }
                    if (rawLives[i].teamTwo == null) {
                        rawLives[i].teamTwo = SportLive.Team()
                    }
                    if (rawLives[i].season == null) {
                        rawLives[i].season = SportLive.Season()
                    }
                    // The formatter is created per item and parses in the default locale and time
                    // zone; a null or malformed startTime throws inside the try and is swallowed,
                    // leaving localId at whatever value it already had.
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.time = dateFormat.parse(
                            rawLives[i].startTime
                        )
                        // localId becomes the start time as epoch milliseconds.
                        rawLives[i].localId = cal.timeInMillis
                    } catch (e: Exception) {
                    }
                }
                return rawLives
            }

            override fun onFetchSuccess(item: List<SportLive>) {
                // Replaces the whole cached set of live matches with the new list.
                database?.sportDao()
                    ?.replaceSportLives(item)
            }

            override fun clearCache() {
                // Uses the same key string as shouldFetch; if the two differ, recording and
                // acquiring act on separate entries.
                rateLimiter.record("getSportLives")
            }

            override fun onNotModified() {
                // Resets the same key that shouldFetch acquires.
                rateLimiter.reset("getSportLives")
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Live matches for one season, fetched straight from the network; this object overrides no
     * loadFromDb, shouldFetch or onFetchSuccess, so nothing here reads from or writes to the sport
     * DAO.
     */
    fun getLives(seasonId: String): LiveData<Resource<List<SportLive>>> {
        val resource = object :
            NetworkBoundResource<List<SportLive>, GetSportLivesResponse>(this, false) {
            override fun createApiCall(): LiveData<ApiResponse<GetSportLivesResponse>> {
                return retrofitProxy?.retrofitService!!.getSportLivesBySeasonId(leagueSeasonId = seasonId)
            }

            // Repeats the normalisation in getLiveSports line for line, so a change to one copy
            // has to be made in the other.
            override fun processResponse(response: ApiResponse<GetSportLivesResponse>): List<SportLive>? {
                val rawLives: List<SportLive> = response.data?.data ?: emptyList()
                for (i in rawLives.indices) {
                    rawLives[i].localStatus = i
                    if (rawLives[i].channel == null) {
                        rawLives[i].channel = SportLive.Channel()
                    }
                    if (rawLives[i].round == null) {
                        rawLives[i].round = SportLive.Round()
                    }
                    if (rawLives[i].teamOne == null) {
                        rawLives[i].teamOne = SportLive.Team()
                    }
                    if (rawLives[i].teamTwo == null) {
                        rawLives[i].teamTwo = SportLive.Team()
                    }
                    if (rawLives[i].season == null) {
                        rawLives[i].season = SportLive.Season()
                    }
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.time = dateFormat.parse(
                            rawLives[i].startTime
                        )
                        rawLives[i].localId = cal.timeInMillis
                    } catch (e: Exception) {
                    }
                }
                return rawLives
            }

            // No rate-limiter key exists for this resource, so both hooks do nothing.
            override fun clearCache() {}
            override fun onNotModified() {}
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Schedules for one season, cached and rate-limited per season.
     */
    fun getSchedules(seasonId: String): LiveData<Resource<List<SportSchedule>>> {
        val resource = object :
            NetworkBoundResource<List<SportSchedule>, GetSportSchedulesResponse>(
                this,
                true
            ) {
            override fun isDataEqual(
                oldData: List<SportSchedule>?,
                newData: List<SportSchedule>?
            ): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportSchedule>?): Boolean {
                // The key embeds seasonId, so each season is limited separately; season 42 uses
                // "getSportSchedules/42".
                return data == null || data.isEmpty() || rateLimiter.tryAcquire(
                    "getSportSchedules/$seasonId"
                )
            }

            override fun loadFromDb(): LiveData<List<SportSchedule>> {
                // Observes only the rows for this season, which matches the label set in
                // processResponse and the season passed to replaceSchedules.
                return database?.sportDao()!!.observeSchedules(
                    seasonId
                )
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportSchedulesResponse>> {
                return retrofitProxy?.retrofitService!!.getSportSchedules(
                    leagueSeasonId = seasonId
                )
            }

            override fun processResponse(response: ApiResponse<GetSportSchedulesResponse>): List<SportSchedule>? {
                val rawSchedules: List<SportSchedule> =
                    response.data?.data ?: emptyList()
                for (i in rawSchedules.indices) {
                    // Tags each row with its season so the per-season DAO queries can find it.
                    rawSchedules[i].label = seasonId
                    // Keeps the response order, so the first schedule gets position 0.
                    rawSchedules[i].position = i
                    if (rawSchedules[i].channel == null) {
                        rawSchedules[i].channel = SportSchedule.Channel()
                    }
                    if (rawSchedules[i].round == null) {
                        rawSchedules[i].round = SportSchedule.Round()
                    }
                    if (rawSchedules[i].teamOne == null) {
                        // Team one and team two use separate types, unlike SportLive, which uses
                        // one Team type for both.
                        rawSchedules[i].teamOne = SportSchedule.TeamOne()
                    }
                    if (rawSchedules[i].teamTwo == null) {
                        rawSchedules[i].teamTwo = SportSchedule.TeamTwo()
                    }
                    // Same parsing as the live lists, but the millis go into timestamp; a parse
                    // failure is swallowed and leaves it unchanged.
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.time = dateFormat.parse(
                            rawSchedules[i].startTime
                        )
                        rawSchedules[i].timestamp = cal.timeInMillis
                    } catch (e: Exception) {
                    }
                }
                return rawSchedules
            }

            override fun onFetchSuccess(item: List<SportSchedule>) {
                // Replaces only this season's schedules, so cached rows for other seasons stay.
                database?.sportDao()
                    ?.replaceSchedules(seasonId, item)
            }

            override fun clearCache() {
                rateLimiter.record(
                    "getSportSchedules/$seasonId"
                )
            }

            override fun onNotModified() {
                rateLimiter.reset(
                    "getSportSchedules/$seasonId"
                )
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * News for one league structure id, cached and rate-limited per id.
     */
    fun getNews(structureIdFromLeague: String): LiveData<Resource<List<SportNew>>> {
        val resource = object :
            NetworkBoundResource<List<SportNew>, GetSportNewsResponse>(this, true) {
            override fun isDataEqual(oldData: List<SportNew>?, newData: List<SportNew>?): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportNew>?): Boolean {
                // Built with + instead of a template, but yields the same "getSportNews/<id>" form
                // that clearCache and onNotModified build.
                return data == null || data.isEmpty() || rateLimiter.tryAcquire(
                    "getSportNews/" + structureIdFromLeague
                )
            }

            override fun loadFromDb(): LiveData<List<SportNew>> {
                return database?.sportDao()!!.observeSportNews(structureIdFromLeague)
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportNewsResponse>> {
                return retrofitProxy?.retrofitService!!.getSportNews(structureIdFromLeague)
            }

            override fun processResponse(response: ApiResponse<GetSportNewsResponse>): List<SportNew>? {
                val rawNews: List<SportNew> = response.data?.data ?: emptyList()
                for (sn in rawNews) {
                    // Writes the league id into extra on each item, so the rows stored by
                    // replaceSportNews carry the same id used to fetch and observe them.
                    sn.extra = structureIdFromLeague
                }
                return rawNews
            }

            override fun onFetchSuccess(item: List<SportNew>) {
                // Replaces only the news stored for this league id.
                database?.sportDao()
                    ?.replaceSportNews(structureIdFromLeague, item)
            }

            override fun clearCache() {
                rateLimiter.record(
                    "getSportNews/" + structureIdFromLeague
                )
            }

            override fun onNotModified() {
                rateLimiter.reset(
                    "getSportNews/" + structureIdFromLeague
                )
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * All tournaments, under a single key with no parameter.
     */
    fun getTournaments(): LiveData<Resource<List<SportTournament>>> {
        val resource = object :
            NetworkBoundResource<List<SportTournament>, GetSportTournamentsResponse>(
                this,
                true
            ) {
            override fun isDataEqual(
                oldData: List<SportTournament>?,
                newData: List<SportTournament>?
            ): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportTournament>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getSportTournaments")
            }

            override fun loadFromDb(): LiveData<List<SportTournament>> {
                return database?.sportDao()!!.observeSportTournaments()
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportTournamentsResponse>> {
                return retrofitProxy?.retrofitService!!.getSportTournaments()
            }

            override fun processResponse(response: ApiResponse<GetSportTournamentsResponse>): List<SportTournament>? {
                // Passes the list through unchanged and returns null when the body or list is
                // missing, unlike the normalising getters, which return an empty list.
                return response.data?.data
            }

            override fun onFetchSuccess(item: List<SportTournament>) {
                // Replaces the whole cached tournament set.
                database?.sportDao()
                    ?.replaceSportTournaments(item)
            }

            override fun clearCache() {
                rateLimiter.record("getSportTournaments")
            }

            override fun onNotModified() {
                rateLimiter.reset("getSportTournaments")
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Ranking teams grouped by season, stored flat per season.
     */
    fun getTeamsInRankGroups(seasonId: String): LiveData<Resource<List<SportTeamInRankGroup>>> {
        val resource = object :
            NetworkBoundResource<List<SportTeamInRankGroup>, GetSportTeamsInRankGroupResponse>(
                this,
                true
            ) {
            override fun isDataEqual(
                oldData: List<SportTeamInRankGroup>?,
                newData: List<SportTeamInRankGroup>?
            ): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportTeamInRankGroup>?): Boolean {
                // The key embeds seasonId, so each season has its own limit entry.
                return data == null || data.isEmpty() || rateLimiter.tryAcquire(
                    "getSportTeamsInRankGroup/" + seasonId
                )
            }

            override fun loadFromDb(): LiveData<List<SportTeamInRankGroup>> {
                return database?.sportDao()!!.observeTeamInRankGroups(
                    seasonId
                )
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportTeamsInRankGroupResponse>> {
                return retrofitProxy?.retrofitService!!.getSportTeamsInRankGroup(leagueSeasonId = seasonId)
            }

            override fun processResponse(response: ApiResponse<GetSportTeamsInRankGroupResponse>): List<SportTeamInRankGroup>? {
                // Flattens the teams of every group into one list
                val teams: MutableList<SportTeamInRankGroup> = mutableListOf()
                // A missing group list yields an empty result, not null.
                val rawGroups = response.data?.group ?: emptyList()
                for (rawGroup in rawGroups) {
                    // Teams keep group order and then in-group order; any group field on the team
                    // is not changed here.
                    for (team in rawGroup.teamsInGroup) {
                        teams.add(team)
                    }
                }
                return teams
            }

            override fun onFetchSuccess(item: List<SportTeamInRankGroup>) {
                // Replaces only this season's flattened team rows.
                database?.sportDao()
                    ?.replaceTeamInRankGroups(seasonId, item)
            }

            override fun clearCache() {
                rateLimiter.record(
                    "getSportTeamsInRankGroup/" + seasonId
                )
            }

            override fun onNotModified() {
                rateLimiter.reset(
                    "getSportTeamsInRankGroup/" + seasonId
                )
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Flat ranking for one season, cached and rate-limited per season.
     */
    fun getTeamsInRank(seasonId: String): LiveData<Resource<List<SportTeamInRank>>> {
        val resource = object :
            NetworkBoundResource<List<SportTeamInRank>, GetSportTeamsInRankResponse>(
                this,
                true
            ) {
            override fun isDataEqual(
                oldData: List<SportTeamInRank>?,
                newData: List<SportTeamInRank>?
            ): Boolean {
                return if (oldData != null && newData != null) {
                    if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                } else false
            }

            override fun shouldFetch(data: List<SportTeamInRank>?): Boolean {
                return data == null || data.isEmpty() || rateLimiter.tryAcquire("getSportTeamsInRank/$seasonId")
            }

            override fun loadFromDb(): LiveData<List<SportTeamInRank>> {
                return database?.sportDao()!!.observeTeamInRanks(seasonId)
            }

            override fun createApiCall(): LiveData<ApiResponse<GetSportTeamsInRankResponse>> {
                return retrofitProxy?.retrofitService!!.getSportTeamsInRank(leagueSeasonId = seasonId)
            }

            override fun processResponse(response: ApiResponse<GetSportTeamsInRankResponse>): List<SportTeamInRank>? {
                // Passed through unchanged; the result is null when the body or list is missing.
                return response.data?.data
            }

            override fun onFetchSuccess(item: List<SportTeamInRank>) {
                // Replaces only this season's ranking rows.
                database?.sportDao()
                    ?.replaceTeamInRanks(seasonId, item)
            }

            override fun clearCache() {
                rateLimiter.record("getSportTeamsInRank/$seasonId")
            }

            override fun onNotModified() {
                rateLimiter.reset("getSportTeamsInRank/$seasonId")
            }
        }
        resource.execute()
        return resource.getResult()
    }

    /**
     * Two repositories are equal when they share the same context and scope, even if their
     * database or proxies differ.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SportRepository) return false
        return applicationContext == o.applicationContext && coroutineScope == o.coroutineScope
    }

    override fun hashCode(): Int {
        var result = applicationContext.hashCode()
        // Multiplies by 31 before adding, so swapping the two hashes changes the result; it stays
        // consistent with equals because it uses the same two fields.
        result = 31 * result + coroutineScope.hashCode()
        return result
    }

    /**
     * Shows only the two constructor properties; the database and proxies are left out.
     */
    override fun toString(): String {
        return "SportRepository(applicationContext=$applicationContext, coroutineScope=$coroutineScope)"
    }
}
