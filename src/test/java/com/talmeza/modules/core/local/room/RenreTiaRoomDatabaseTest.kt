/*
 * Exercises the Room databases through their DAOs: sport news replaced per league, a per-user
 * history capped at 100 vods, package users read back by user, and vod details with nested season
 * videos parsed by Gson. Writes run through onIo on a worker thread and block until done. Reads
 * use the DAOs' LiveData, observed forever and pumped with idleMainLooperUntil until a value
 * arrives.
 */
package com.talmeza.modules.core.local.room

import com.google.gson.Gson
import com.talmeza.modules.core.model.HistoryVod
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.VodDetails
import com.valrato.modules.apistub.idleMainLooperUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RenreTiaRoomDatabaseTest {
    // Room refuses database work on the main thread, which is the test's thread here
    private fun <T> onIo(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /**
     * Builds a news item whose text fields derive from its id, with its league set in extra.
     */
    private fun news(id: String, league: String) =
        SportNew(id, "tin $id", "news $id", "", "s1", "Sport", "r1").apply { extra = league }

    @Test
    fun sportNewsAreReplacedPerLeagueAndObserved() {
        val dao = RenreTiaRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).sportDao()
        onIo {
            dao.replaceSportNews("league1", listOf(news("a", "league1"), news("b", "league1")))
            dao.replaceSportNews("league2", listOf(news("c", "league2")))
            // Replacing league1 again must drop a and b while leaving league2's c in place.
            dao.replaceSportNews("league1", listOf(news("d", "league1")))
        }

        var league1: List<SportNew>? = null
        var league2: List<SportNew>? = null
        dao.observeSportNews("league1").observeForever { league1 = it }
        dao.observeSportNews("league2").observeForever { league2 = it }
        idleMainLooperUntil { league1 != null && league2 != null }

        assertEquals(listOf(news("d", "league1")), league1)
        // extra is set outside the constructor, so it is checked on its own as well.
        assertEquals("league1", league1!![0].extra)
        assertEquals(listOf("c"), league2!!.map { it.id })
    }

    @Test
    fun historyKeepsAHundredVodsPerUserDroppingTheOldest() {
        val dao = RenreTiaRoomPrivateDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao()
        onIo {
            // u1 gets v1 to v100 with timestamps 1001 to 1100, which fills the cap of 100 exactly.
            for (i in 1..100) dao.saveHistoryVod(HistoryVod(vodId = "v$i", timestamp = 1000L + i, userId = "u1"), "u1")
            dao.saveHistoryVod(HistoryVod(vodId = "other", timestamp = 1L, userId = "u2"), "u2")
            // progress on a vod already in the history only replaces its row
            dao.saveHistoryVod(HistoryVod(vodId = "v50", timestamp = 3000L, userId = "u1"), "u1")
            assertEquals(100, dao.listHistoryVodIds("u1").size)
            // older than every stored entry: nothing is freed, so it is not stored
            assertEquals(0L, dao.saveHistoryVod(HistoryVod(vodId = "old", timestamp = 5L, userId = "u1"), "u1"))
            // 5000 is newer than everything stored, so new goes in and the oldest entry, v1 at
            // 1001, is dropped; v50 was moved to 3000 and stays.
            dao.saveHistoryVod(HistoryVod(vodId = "new", timestamp = 5000L, userId = "u1"), "u1")

            val ids = dao.listHistoryVodIds("u1")
            assertEquals(100, ids.size)
            assertEquals(listOf(false, true, false), listOf("v1", "new", "old").map { it in ids })
            // u2's single entry is untouched by the cap applied to u1.
            assertEquals(listOf("other"), dao.listHistoryVodIds("u2"))
        }
    }

    @Test
    fun aUsersPackagesAreReadBackWithTheirType() {
        val dao = RenreTiaRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).packageDao()
        // note carries the user id, u1, that observePackageUsers is asked for below.
        onIo { dao.insertPackageUsers(listOf(PackageUser("p1", "dis-ads", 3).apply { note = "u1" })) }

        var stored: List<PackageUser>? = null
        dao.observePackageUsers("u1").observeForever { stored = it }
        idleMainLooperUntil { stored != null }

        assertEquals(listOf("p1" to "dis-ads"), stored!!.map { it.id to it.type })
    }

    @Test
    fun videoDetailsWithSeasonVideosAreParsedStoredAndReadBack() {
        // The JSON uses the fields _id, link_videos, title_vie and source_provider, which the
        // assertion below reads back as id, seasonVideos, titleVie and sourceProvider.
        val details = Gson().fromJson(
            """{"_id":"v1","link_videos":[{"_id":"s2","title_vie":"Mùa 2","source_provider":"hbo"}]}""",
            VodDetails::class.java
        )
        val dao = RenreTiaRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).vodDetailsDao()
        onIo { dao.insertVodDetails(details) }

        var stored: VodDetails? = null
        dao.getVodDetails("v1").observeForever { stored = it }
        idleMainLooperUntil { stored != null }

        // The nested season list must survive both the Gson parse and the Room round trip.
        assertEquals(listOf(Triple("s2", "Mùa 2", "hbo")), stored!!.seasonVideos!!.map { Triple(it.id, it.titleVie, it.sourceProvider) })
    }
}
