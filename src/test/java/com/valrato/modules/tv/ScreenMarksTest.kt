package com.valrato.modules.tv

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.drawn
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.setting.SettingFragment
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.home.AppStoreDialog
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The marks a remote's user reads on a TV of 960×540: where the focus is, the words of a screen, one screen hiding the one below. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ScreenMarksTest {
    private val server = ApiServer().start(0)

    @Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomesHighlightLeavesTheNextRowInSightWithItsItemsApartAndKeepsItsBannerAndTitleAfterBack() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false).let { server.startAtHome { host ->
        idleMainLooperUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.homePage()?.currentAdapter()?.data()?.let { it.isNotEmpty() && it.all { block -> block.items.isNotEmpty() } } == true
        }
        drawn(host.requireActivity().window.decorView, "home")
        val rows = host.homePage()!!.gridViewContent()!!
        val items = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.hgv_highlight)

        assertTrue("the next row starts at ${top(rows.findViewHolderForAdapterPosition(1)?.itemView)}", top(rows.findViewHolderForAdapterPosition(1)?.itemView) < 540)
        assertTrue(items.getChildAt(1).left - items.getChildAt(0).right > 0)

        // BACK from the first item's detail (the remote's focus on it): the banner keeps its place
        items.getChildAt(0).performClick()
        idleMainLooperUntil { host.shown() !is NavigationFragment }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        val banner = { host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_banner) }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); banner()?.isShown == true }
        assertTrue("banner ${banner()!!.width}x${banner()!!.height}", banner()!!.width > 0 && banner()!!.height > 0)
        // and the rows read as before: the highlight's title shows, no "Về đầu trang" button over them
        drawn(host.requireActivity().window.decorView, "home-after-back")
        val title = host.homePage()!!.gridViewContent()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)
        assertTrue("title \"${title.text}\" ${title.width} px wide", title.isShown && title.text.isNotEmpty() && title.width > 0)
        assertFalse(host.homePage()!!.requireView().findViewById<View>(R.id.bt_scroll_to_first).isShown)
    } }

    @Test
    fun theSettingsRowsAndTheAppStoresTilesMarkTheFocusedOneAndShowTheirNames() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234568")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            host.navController.navigate(HomeNavDirections.actionGlobalToSettingNav())
            val setting = { host.shown() as? SettingFragment }
            val menu = { setting()?.menuProvider?.currentRequest()?.vgvMenu }
            idleMainLooperUntil { (menu()?.childCount ?: 0) > 1 }
            focusIn(menu()!!)
            marked(drawn(host.requireActivity().window.decorView, "settings"), menu()!!, R.id.tv_title)

            host.navController.navigate(WelcomeNavDirections.actionGlobalToAppStore(pageId = "app-store", blockId = "app-store", type = "app_store"))
            val store = { host.childFragmentManager.fragments.filterIsInstance<AppStoreDialog>().firstOrNull()?.dialog?.window?.decorView }
            val tiles = { store()?.findViewById<RecyclerView>(R.id.vgv_items) }
            idleMainLooperUntil { (tiles()?.childCount ?: 0) > 1 }
            focusIn(tiles()!!)
            marked(drawn(store()!!, "app-store"), tiles()!!, R.id.tv_title)
        }
    }

    @Test
    fun theUserControlPanelHidesTheHomeBelowIt() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())))
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            (host.shown() as NavigationFragment).openUserControlPanel()
            val panel = { (host.shown() as? UserControlPanelFragment)?.view }
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (panel()?.findViewById<RecyclerView>(R.id.vgv_user_profiles)?.childCount ?: 0) > 0 }
            drawn(host.requireActivity().window.decorView, "user-control-panel")
            val cover = panel()!!.findViewById<ImageView>(R.id.user_control_panel_background)

            assertTrue(cover.width == 960 && cover.height == 540 && (cover.drawable as ColorDrawable).alpha > 0xE0)
        }
    }

    /** The focus lands in [list] as the screen gives it, else as the remote moves it there. */
    private fun focusIn(list: RecyclerView) {
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.hasFocus() }
        if (!list.hasFocus()) list.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [list]'s focused row and an unfocused one: each shows its name in [nameId], and their colours behind it differ. */
    private fun marked(screen: Bitmap, list: RecyclerView, nameId: Int) {
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val focused = rows.first { it.hasFocus() }
        val other = rows.first { !it.hasFocus() }
        for (row in listOf(focused, other)) assertTrue(row.findViewById<TextView>(nameId).let { it.isShown && it.text.isNotBlank() })
        fun behind(row: View) = Rect().also { row.getGlobalVisibleRect(it) }.let { screen.getPixel(it.left + 1, it.bottom - 2) }
        assertNotEquals(behind(focused), behind(other))
    }

    private fun top(view: View?) = view?.let { Rect().also { r -> it.getGlobalVisibleRect(r) }.top } ?: Int.MAX_VALUE

}
