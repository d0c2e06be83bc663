/*
 * Checks three home rows that have their own layouts, after startAtHome: the highlight row with
 * its autoplay preview and focused item details, the sport page's groups leading to a tournament,
 * and the error row a missing page yields with its retry. Two NavHostFragment extensions carry the
 * shared steps. row polls, advancing the main clock 100 ms each time, until the page's adapter
 * holds a block at a position that meets a predicate and its view holder is bound. openMenuEntry
 * clicks a menu entry and waits for its page id. Tests that need other server data change the
 * server's catalogue maps in place, before or during the run.
 */
package com.valrato.modules.tv.home

import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.drawn
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.adapter.sport.BlockSportItemAdapter
import com.valrato.modules.tv.features.sport.SportTournamentFragment
import com.valrato.modules.tv.features.sport.adapter.RankAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** The home's rows of their own kinds, from the program's start against the API stand-in: highlight, sport, error. */
@RunWith(RobolectricTestRunner::class)
class HomeRowsTest {
    /**
     * A new server per test instance, stopped after each test.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    /**
     * The primary navigation fragment is cast to NavigationFragment, so this throws if another
     * destination is primary.
     */
    private fun NavHostFragment.home() = childFragmentManager.primaryNavigationFragment as NavigationFragment

    /** The page's row at [position], once it is laid out and its block's items came (time passes on the TV). */
    private fun NavHostFragment.row(position: Int, loaded: (Block) -> Boolean): RecyclerView.ViewHolder {
        // Both must hold at once: the adapter's block at position passes loaded and the list has
        // bound a holder there, since a block can arrive before its row is laid out or the other
        // way round.
        idleMainLooperUntil {
            // Advancing 100 ms per poll lets delayed loads run, as the rows below the first fetch
            // their items later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // item(position) gives null past the adapter's end, and the == true comparison turns
            // that null into false.
            homePage()?.currentAdapter()?.item(position)?.let(loaded) == true && homePage()!!.gridViewContent()!!.findViewHolderForAdapterPosition(position) != null
        }
        // Looked up again after the wait, so the holder returned is the one bound now.
        return homePage()!!.gridViewContent()!!.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * position is the entry's place in the menu list and pageId the page it should make current,
     * e.g. 2 and sport.
     */
    private fun NavHostFragment.openMenuEntry(position: Int, pageId: String) {
        home().binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMainLooperUntil { homePage()?.currentPageId() == pageId }
    }

    /**
     * Points the highlight row at three items, the first a channel whose trailer plays, then waits
     * for all rows. It checks that the autoplay label overlaps no other text and that the
     * preview's stream replaces the banner. Finally it checks that moving focus to the second item
     * updates the title and the banner's description.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    fun theHomeShowsItsHighlightRowAndTheFocusedItemsDetails() {
        // Runs before startAtHome, before any view of the program exists.
        nativeGraphicsOnTheMainThread()
        // the first item a channel whose trailer plays on its own
        val catalogue = server.catalogue()
        (catalogue["channels"] as List<MutableMap<String, Any?>>).first { it["id"] == "c-news" }["is_trailer"] = "1"
        ((catalogue["blocks"] as MutableMap<String, Any?>)["home-highlight"] as MutableMap<String, Any?>)["items"] = listOf("channel:c-news", "vod:v-garden", "vod:v-summit")
        // With touch mode off the window acts as under a remote, where focusable views take focus,
        // as the focus checks at the end need.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            // once every row has its items (the rows below load theirs after the first)
            idleMainLooperUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // An empty data list would pass all, so isNotEmpty is required too.
                host.homePage()?.currentAdapter()?.data()?.let { it.isNotEmpty() && it.all { block -> block.items.isNotEmpty() } } == true
            }
            // Row 0 must be a BlockHighlightViewHolder or the cast fails; its binding holds the
            // items list, banner and title.
            val highlight = host.row(0) { it.items.isNotEmpty() } as BlockHighlightViewHolder
            val items = highlight.binding.hgvHighlight
            // More than one child means the second item is laid out, which the focus move at the
            // end needs.
            idleMainLooperUntil { items.childCount > 1 }

            // the autoplay's label ("Đang phát trực tiếp"), shown until the preview's stream answers, covers none of the row's words
            val row = { host.homePage()!!.gridViewContent()!!.findViewHolderForAdapterPosition(0)?.itemView }
            // Window coordinates put the label and the texts in one frame; a 200 by 40 view at
            // (100, 50) gives Rect(100, 50, 300, 90).
            fun bounds(v: View) = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            // Collects every TextView under v depth first, recursing through ViewGroups only.
            fun texts(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
            // The checks run while the server holds its answers, so they see the row before the
            // preview's stream answers.
            server.holdingAnswers {
                idleMainLooperUntil {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    // isShown is true only if the view and every ancestor are visible and
                    // attached.
                    row()?.findViewById<TextView>(R.id.tv_status_player)?.isShown == true
                }
                val label = row()!!.findViewById<TextView>(R.id.tv_status_player)
                assertTrue("the label shown", label?.isShown == true)
                drawn(host.requireActivity().window.decorView, "home-autoplay")
                // Only other shown, non-blank TextViews count; the label itself is excluded by
                // identity with !==.
                texts(row()!!).filter { it !== label && it.isShown && it.text.isNotBlank() }.forEach {
                    // Rect.intersects needs a shared area, so rectangles that only touch at an
                    // edge pass.
                    assertFalse("the label ${bounds(label)} over \"${it.text}\" ${bounds(it)}", Rect.intersects(bounds(label), bounds(it)))
                }
            }
            // then the preview plays the channel's stream in the banner's place, the title still over it
            val player = host.homePage()!!.player
            // The player having a URL and the banner no longer shown together mark the preview in
            // the banner's place.
            idleMainLooperUntil { player.url().isNotEmpty() && !highlight.binding.ivBanner.isShown }
            // Only the suffix is compared, since the host is this run's server.
            assertTrue("the preview's stream '${player.url()}'", player.url().endsWith("/media/tone-659.wav"))
            drawn(host.requireActivity().window.decorView, "home-preview")
            // A positive width shows the title is laid out, not just marked visible.
            assertTrue("the title at ${bounds(highlight.binding.tvTitle)}", highlight.binding.tvTitle.width > 0)

            // the remote moves the focus to the next item
            items.getChildAt(1).requestFocusFromTouch()
            // idle() runs the work the focus change queued without advancing the clock.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, highlight.binding.tvTitle.visibility)
            // v-garden is the second highlight item set above, so its title must show and also
            // become the banner's content description.
            assertEquals("The Garden", highlight.binding.tvTitle.text.toString())
            assertEquals("The Garden", highlight.binding.ivBanner.contentDescription)
        }
    }

    /**
     * Opens the sport entry, waits for real groups in its first row, checks their titles and types
     * in order, then clicks the league's results group and checks the tournament page.
     */
    @Test
    fun theSportPagesBlockListsItsGroupsAndAGroupOpensItsTournament() {
        server.startAtHome { host ->
            host.openMenuEntry(2, "sport")
            // Re-reads the row on each call, so a rebound holder's list is picked up; row waits
            // for the block's sport groups.
            fun groups() = host.row(0) { it.sportGroups.isNotEmpty() }.itemView.findViewById<RecyclerView>(R.id.hgv_item)
            // the row shows placeholder groups until the block's are bound
            idleMainLooperUntil { (groups().adapter as BlockSportItemAdapter).data().any { it.generalId.isNotEmpty() } }
            val groups = groups()
            // Compared in order: League 2026 gives its schedule, result and rank groups, then Cup
            // 2026 its schedule.
            assertEquals(listOf("League 2026" to SportGroup.Type.SCHEDULE, "League 2026" to SportGroup.Type.RESULT,
                "League 2026" to SportGroup.Type.RANK, "Cup 2026" to SportGroup.Type.SCHEDULE),
                (groups.adapter as BlockSportItemAdapter).data().map { it.generalTitle to it.type })
            // Position 1 is League 2026's RESULT group in the list above; its holder must be bound
            // before the click.
            idleMainLooperUntil { groups.findViewHolderForAdapterPosition(1) != null }

            // the results of the league open on the tournament's results, under its rank table
            groups.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The tournament opens as the host's primary navigation fragment, with no view until
            // it is created.
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? SportTournamentFragment)?.view != null }
            val tournament = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val results = tournament.findViewById<RecyclerView>(R.id.vgv_schedule_or_result).adapter as ScheduleOrResultAdapter
            // size() stays zero until the results arrive.
            idleMainLooperUntil { results.size() != 0 }
            assertEquals("League 2026", tournament.findViewById<TextView>(R.id.tv_name).text.toString())
            // Rank rows with an empty short name are dropped, leaving only the teams, in order.
            assertEquals(listOf("HN", "SG"), (tournament.findViewById<RecyclerView>(R.id.vgv_rank).adapter as RankAdapter).data()
                .filter { it.team.shortName.isNotEmpty() }.map { it.team.shortName })
            // Only RESULT_CONTENT_FOOTER entries are kept, and their ids must be exactly m-1.
            assertEquals(listOf("m-1"), results.data().filter { it.type == SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER }.map { it.id })
        }
    }

    /**
     * Removes the movies page after start and opens its entry, expecting the error row with a
     * message and retry. It checks D-pad focus between the menu and the retry, then restores the
     * page and expects the retry to load its one block.
     */
    @Test
    fun aPageTheServerLacksShowsTheErrorRowAndItsRetryAsksAgain() {
        // The test changes the server's catalogue map in place; removing and putting back the
        // movies entry changes what the server answers.
        @Suppress("UNCHECKED_CAST")
        val pages = server.catalogue()["pages"]
            as MutableMap<String, Any?>
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val movies = pages.remove("movies")
            // The page was removed inside startAtHome, after the home loaded, so only this request
            // for movies finds it missing; remove kept the entry to put back.
            host.openMenuEntry(1, "movies")
            // row waits until position 0 holds a block of type Block.Type.Error.
            val error = host.row(0) { it.type == Block.Type.Error }.itemView
            assertEquals("Không tải được nội dung, vui lòng thử lại", error.findViewById<TextView>(R.id.tv_message).text.toString())
            val retry = error.findViewById<Button>(R.id.bt_positive)
            assertEquals("Thử lại", retry.text.toString())

            // RIGHT from the menu reaches the retry; LEFT from it opens the menu on the page's entry, as from an item row
            val window = host.requireActivity().window.decorView
            // Gives the window focus, which the key presses below need to move focus.
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_RIGHT)
            // RIGHT from the menu must land on the retry button.
            assertTrue(retry.hasFocus())
            pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_LEFT)
            // false means LEFT expanded the menu.
            assertFalse(host.home().navMenuIsCollapse())
            // Focus returns to the movies entry at position 1, the one that opened the page.
            assertTrue(host.home().binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(1)!!.itemView.hasFocus())

            // Putting the page back before the click lets the retry's request succeed.
            pages["movies"] = movies
            retry.performClick()
            // The reloaded page replaces the error row with exactly one block, all-movies.
            idleMainLooperUntil { host.homePage()?.currentAdapter()?.data()?.map { it.id } == listOf("all-movies") }
            assertEquals(listOf("all-movies"), host.homePage()!!.currentAdapter().data().map { it.id })
        }
    }
}
