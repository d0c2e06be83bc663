/*
 * Draws app screens under Robolectric's native graphics at a 960×540 television configuration,
 * against a local API stub, and checks how their views lay out. Each test starts the program
 * through the server's helpers and polls the main looper until the awaited views exist. It then
 * hands a root view to drawnAndChecked, which lays it out at 960×540, draws it into a bitmap and
 * collects the visible leaf views. That helper asserts that no two of them overlap unless a
 * non-text view wholly holds the other, and that every collected button has words. The home test
 * also opens and closes the side menu with DPAD keys, and compares the menu's width before and
 * after.
 */
package com.valrato.modules.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.drawn
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.dialog.WarningDialog
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Screens as a TV of 960×540 draws them: the views they show stand apart, and each button shown has words. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ScreenLayoutTest {
    /**
     * Built with the test object, and JUnit 4 makes a fresh object for each test method, so every
     * test has its own server.
     */
    private val server = ApiServer().start(0)

    @org.junit.Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() {
        // The host property is cleared before the server stops, so the next test does not start
        // with this test's value.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theForcedUpdateWarningShowsItsWordsApart() {
        // the server names a newer version than this build's: the welcome forces the update
        @Suppress("UNCHECKED_CAST")
        val catalogue = server.catalogue()
        (catalogue["app_version"] as MutableMap<String, Any>)["result"] = (BuildConfig.APP_VERSION_CODE + 1).toString()
        // The check runs inside the callback, with the started host, after the catalogue's version
        // has been raised above the build's.
        server.startProgram { host ->
            idleMainLooperUntil { host.childFragmentManager.fragments.any { it is WarningDialog } }
            // The `!!` on dialog and window fails the test if the fragment is attached but its
            // dialog has not been created yet.
            val warning = host.childFragmentManager.fragments.first { it is WarningDialog } as DialogFragment
            val shown = drawnAndChecked(warning.dialog!!.window!!.decorView)

            // The labels are compared as a set, so the buttons' order does not matter and a
            // repeated label would go unnoticed.
            assertEquals(setOf("Cập nhật", "Thoát"), shown.filterIsInstance<Button>().map { it.text.toString() }.toSet())
        }
    }

    @Test
    fun theHomeShowsItsMenuBesideItsRows() {
        // Out of touch mode, views take focus as they do under a remote's keys, which the menu's
        // LEFT and RIGHT presses rely on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // eight menu entries: a kids' page and three more after the server's four
        @Suppress("UNCHECKED_CAST")
        (server.catalogue()["menus"] as MutableList<Any?>).addAll(listOf("kids" to "Kids corner", "more" to "More rows", "music" to "Music", "news" to "News")
            .map { (id, name) -> mapOf("page_id" to id, "name" to name, "menu_type" to "page", "reload" to "0", "logo" to "%BASE%/media/image-menu-$id-32x32.png") })
        server.startAtHome { host ->
            val highlight = { host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.hgv_highlight) }
            // the rows' data, and the first row's items laid out in its grid
            idleMainLooperUntil {
                // Each poll moves the looper's clock 100 ms on, so posted delayed work such as
                // image loads and layout passes gets to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Every block must have items and the first row's grid must have laid out at least
                // one child, or the poll goes on.
                host.homePage()?.currentAdapter()?.data()?.let { it.isNotEmpty() && it.all { block -> block.items.isNotEmpty() } } == true &&
                    (highlight()?.childCount ?: 0) > 0
            }
            // the collapsed menu's entries show their logos alone
            val menu = (host.childFragmentManager.primaryNavigationFragment as NavigationFragment).binding!!.vMenuNav
            val entries = menu.menuNavGridView()
            // The check holds only when every adapter item has a laid-out child at once, and each
            // child's icon has a drawable.
            fun logosShown() = entries.childCount == entries.adapter!!.itemCount &&
                (0 until entries.childCount).all { entries.getChildAt(it).findViewById<ImageView>(R.id.iv_icon).drawable != null }
            idleMainLooperUntil { logosShown() }
            val shown = drawnAndChecked(host.requireActivity().window.decorView)

            assertTrue(shown.any { it is TextView && it.text.toString() == "New movies" })
            // Each entry's icon must be among the collected views with a width above zero, one per
            // adapter item.
            assertEquals(entries.adapter!!.itemCount, shown.count { it.id == R.id.iv_icon && it.width > 0 })

            // LEFT from the first row's item, once the page's first focus has come to it, opens the menu: each entry shows its
            // name beside its logo, within the entry
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); highlight()?.focusedChild != null }
            val window = host.requireActivity().window.decorView
            // The width is read after the draw; the `let` drops drawn's result and keeps the
            // collapsed menu's width for the last assertion.
            val startWidth = drawn(window, "home-menu-start").let { menu.width }
            // The view root is told its window has focus, as a real screen's would be before a key
            // arrives.
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_LEFT)
            // The children are read again on each call, since the grid may rebind its rows as the
            // menu expands.
            val names = { (0 until entries.childCount).map { entries.getChildAt(it).findViewById<TextView>(R.id.tv_name) } }
            idleMainLooperUntil { !menu.isCollapsed() && logosShown() && names().all { it.isShown } }
            drawn(window, "home-menu-expanded")
            for (name in names()) {
                // Both the entry (the name's parent) and the name are measured in global visible
                // coordinates, so `contains` compares like with like.
                val (entry, at) = listOf(name.parent as View, name).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
                assertTrue("'${name.text}' at $at, its entry at $entry", name.width > 0 && entry.contains(at))
            }
            // RIGHT closes it: collapsed as it was at the start
            pressKeyAndLetTimePass(window, KeyEvent.KEYCODE_DPAD_RIGHT)
            idleMainLooperUntil { menu.isCollapsed() }
            drawn(window, "home-menu-collapsed")
            // The width after RIGHT must equal the one saved before LEFT, so the menu returns to
            // its collapsed size.
            assertEquals(startWidth, menu.width)
        }
    }

    /** Draws [root] as the screen shows it and checks its shown views: none over another, unless a picture holds it; a button has words. */
    private fun drawnAndChecked(root: View): List<View> {
        // At mdpi one dp is one pixel, so the 960×540 exact specs match the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 960, 540)
        val bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val shown = mutableListOf<View>()
        fun collect(v: View) {
            // A view that is not VISIBLE is skipped with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            // A group with children is only walked through; an empty group falls to the leaf test
            // and can be collected itself.
            if (v is ViewGroup && v.childCount > 0) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            else if (v.getGlobalVisibleRect(Rect()) && (v !is TextView || v.text.isNotEmpty() || v is Button) && (v !is ImageView || v.drawable != null)) shown += v
        }
        collect(root)
        // Each collected view's global visible rect is computed once, here, and reused for every
        // pair below.
        val bounds = shown.associateWith { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        // Buttons are TextViews, so they never count as pictures and may not overlap anything.
        fun picture(v: View) = v !is TextView
        // Every ordered pair is visited, so each overlap is tested both ways. Rect.intersects
        // needs a strict overlap, so views that only share an edge pass. An ImageView at
        // (0,0,100,100) under a TextView at (10,10,50,30) passes, since the picture contains the
        // text. Two TextViews at (0,0,50,20) and (40,0,90,20) fail.
        for ((a, ra) in bounds) for ((b, rb) in bounds) {
            if (a === b || !Rect.intersects(ra, rb)) continue
            assertTrue("${describe(a)} $ra lies over ${describe(b)} $rb", picture(a) && ra.contains(rb) || picture(b) && rb.contains(ra))
        }
        // collect keeps a Button even when its text is empty, so an empty button reaches this
        // check and fails it.
        shown.filterIsInstance<Button>().forEach { assertTrue("${describe(it)} has no words", it.text.isNotBlank()) }
        return shown
    }

    /**
     * Views with a positive id are named by their resource entry, others by class name; a TextView
     * also shows its text in quotes.
     */
    private fun describe(v: View) = (if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName) +
        ((v as? TextView)?.let { " \"${it.text}\"" } ?: "")
}
