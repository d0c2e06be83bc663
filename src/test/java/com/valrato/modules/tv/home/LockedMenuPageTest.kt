package com.valrato.modules.tv.home

import android.view.KeyEvent
import android.widget.Button
import androidx.core.view.children
import androidx.room.Room
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.assertReadsOn
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.entity.LockChildren
import com.valrato.modules.tv.databinding.ConfirmPasswordDialogBinding
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.dialog.ConfirmPasswordDialog
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A menu page in the lock's categories, from the program's start against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LockedMenuPageTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @Suppress("UNCHECKED_CAST")
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aLockedPageAsksForTheManagementCodeAndOpensOnceItIsRight() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferences(app, AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, "0900000001")
        // the user has a management code; the server's menu has the kids' page
        field(server, "users").get(server).let { (it as Map<String, Any>).getValue("0900000001") }.let { field(it, "managementCode").set(it, "246810") }
        val catalogue = field(server, "catalogue").get(server) as MutableMap<String, Any?>
        (catalogue["menus"] as MutableList<Any?>).add(mapOf("page_id" to "kids", "name" to "Kids corner", "menu_type" to "page", "reload" to "0"))
        (catalogue["pages"] as MutableMap<String, Any?>)["kids"] = mapOf("meta" to mapOf("name" to "Kids corner"), "blocks" to listOf(mapOf("id" to "home-movies",
            "name" to "New movies", "type" to "vod", "block_type" to "horizontal_slider", "custom_data" to "")))
        // parental control with its category lock, the kids' page among the locked categories (the TV keeps them)
        preferences.saveSettingSuperVisionOfChildren(true)
        preferences.saveSettingSuperVisionOfChildrenCategoryLock(true)
        Room.databaseBuilder(app, RoomLocal::class.java, "RenreTia").build()
            .run { runBlocking { lockChildrenDao().insertLockChildren(LockChildren("kids", "LockChildrenCategory")) }; close() }

        server.startAtHome { host ->
            // the update notice about the code was seen before
            preferences.setShowWarningChangePassToPassManagement(preferences.userId(), false)
            val home = host.shown() as NavigationFragment
            val kids = home.navMenuProvider!!.navMenuData().indexOfFirst { it.pageId == "kids" }
            home.binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(kids)!!.itemView.performClick()
            fun confirm() = host.childFragmentManager.fragments.filterIsInstance<ConfirmPasswordDialog>().firstOrNull()?.view
            idleMainLooperUntil { confirm() != null }
            assertTrue(host.homePage()?.currentPageId() != "kids")

            ConfirmPasswordDialogBinding.bind(confirm()!!).run {
                // the code typed with the remote's digits as the dialog opens (its keypad built, the focus where the dialog puts
                // it), on a keypad of digits
                idleMainLooperUntil { kbv.children.any { it.isShown && it is Button } && root.findFocus() != null }
                "246810".forEach { pressKey(root, KeyEvent.KEYCODE_0 + (it - '0')) }
                assertEquals("246810", etInput.text.toString())
                assertEquals("1234567890XONG", kbv.children.filter { it.isShown && it is Button }.joinToString("") { (it as Button).text })
                // it reads as a locked item's: its title, no loading ring before the code is sent, the code in the middle and
                // readable on the dialog (at least 4.5:1 against it)
                assertReadsOn(confirm()!!.rootView, etInput, "locked-page-code")
                assertEquals("Nhập mật khẩu", tvTitleInputPassword.text.toString())
                assertFalse(pbLoading.root.isShown)
                assertEquals(480f, etInput.left + etInput.totalPaddingLeft + etInput.layout.getLineLeft(0) + etInput.layout.getLineWidth(0) / 2, 20f)
                // the sixth digit took the focus to "Tiếp tục", and OK on it sends the code
                assertSame(btContinue, root.findFocus())
                pressKey(root, KeyEvent.KEYCODE_DPAD_CENTER)
            }
            idleMainLooperUntil { host.homePage()?.currentPageId() == "kids" }
            assertEquals(LockFragment::class.java, host.homePage()!!.javaClass)
        }
    }
}
