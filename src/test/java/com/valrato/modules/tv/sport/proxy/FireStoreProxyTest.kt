/*
 * Writes a match document to Firestore and checks how FireStoreProxy turns its snapshot into tab
 * content. The proxy points at document "match-1", and a data listener registered for the
 * statistics menu captures the snapshot it hands over. That one snapshot is then parsed twice with
 * processDataChanges, once for each MenuNavigation; the two menus differ in id, title and type.
 */
package com.valrato.modules.tv.sport.proxy

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.valrato.modules.tv.sport.model.LineUp
import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.tv.sport.model.MenuNavigation
import com.valrato.modules.tv.sport.model.Specifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FireStoreProxyTest {
    /**
     * The id has to match the document the test writes; otherwise the listener would watch a
     * different document.
     */
    private val proxy = FireStoreProxy().apply { updateDocumentId("match-1") }
    private val specifications = MenuNavigation("specifications", "Thông số", 0, MenuNavigation.Type.Specifications)
    private val lineUp = MenuNavigation("line-up", "Đội hình", 0, MenuNavigation.Type.LineUp)

    /**
     * The unconfined dispatcher runs coroutines sent to the main dispatcher at once, on the
     * calling thread.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() {
        // The proxy is released while the test's main dispatcher is still set.
        proxy.release()
        Dispatchers.resetMain()
    }

    @Test
    fun matchDocumentFillsTheStatisticsTab() = runBlocking {
        // The shirt number is written as a Long, the type Firestore gives back for whole numbers.
        FirebaseFirestore.getInstance().collection("interactive_sports").document("match-1").set(mapOf(
            "common" to mapOf(
                "info" to mapOf("home" to "Hà Nội", "away" to "Hải Phòng", "home_score" to "2", "away_score" to "1", "time" to "78'"),
                "scores" to listOf(mapOf("type" to "home", "name" to "Văn Quyết", "time" to "12'"))),
            "stat" to mapOf("title" to "Thống kê", "data" to listOf(
                mapOf("home" to "55%", "away" to "45%", "name" to "Kiểm soát bóng"),
                mapOf("home" to "7", "away" to "3", "name" to "Phạt góc"))),
            "squad" to mapOf("title" to "Đội hình", "home" to listOf(mapOf("id" to "h", "title" to "",
                "items" to listOf(mapOf("player_id" to "p1", "number" to 10L, "player" to "Văn Quyết")))))))
        var snapshot: DocumentSnapshot? = null
        proxy.addDataListener(specifications, object : FireStoreProxy.EventsListener.FireStore {
            override fun refreshDocumentSnapshot(documentSnapshot: DocumentSnapshot?) { snapshot = documentSnapshot }
            override fun refreshResponse(response: FireStoreProxy.Response<String?, Match?, List<Any>?>?) {}
        })

        // The cast fails the test unless the statistics tab parses to Success.
        val stats = proxy.processDataChanges(snapshot, specifications) as FireStoreProxy.Response.Success
        assertEquals("Thống kê", stats.title)
        // home_score and away_score are expected joined as "2 - 1". Only the scorer of type "home"
        // should land in teamOneGoals.
        assertEquals("2 - 1", stats.header?.matchResult)
        assertEquals(listOf(Match.TeamGoal("Văn Quyết", "12'")), stats.header?.teamOneGoals)
        // The percent sign is dropped for the bar values, so "55%" gives 55. Only the final row is
        // marked isLastItem.
        assertEquals(listOf(
            Specifications(contentStart = "55%", contentEnd = "45%", contentCenter = "Kiểm soát bóng", pbContentStart = 55, pbContentEnd = 45),
            Specifications(contentStart = "7", contentEnd = "3", contentCenter = "Phạt góc", pbContentStart = 7, pbContentEnd = 3, isLastItem = true)),
            stats.content)

        // Line-ups need the teams' short names: without them the tab shows its placeholders.
        val lineUps = proxy.processDataChanges(snapshot, lineUp)
        assertTrue(lineUps is FireStoreProxy.Response.Error.Empty)
        // Two placeholder lists are expected, each with one entry, although the document holds
        // only a home squad.
        assertEquals(listOf(listOf(LineUp(id = "content-empty-id")), listOf(LineUp(id = "content-empty-id"))),
            (lineUps as FireStoreProxy.Response.Error.Empty).content)
    }
}
