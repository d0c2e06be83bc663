/*
 * Checks what a remote's user reads on 960×540 television screens run under Robolectric against a
 * local API stub: which row has the focus, the words a screen shows, and one screen hiding the one
 * beneath. Tests sign in through server.signIn where a screen needs an account, start at home or
 * at the program's start, and move on with the nav controller or simulated keys. Between steps
 * they poll the main looper until the awaited views exist. Focus marks are judged by one pixel
 * near a row's lower left corner. marksItsFocus compares the same row drawn focused and unfocused,
 * while marked compares a focused and an unfocused row in one drawing. Both rely on behind, and
 * several tests share focusIn and SettingFragment.open.
 */
package com.valrato.modules.tv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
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
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment
import com.valrato.modules.tv.features.notification.NotificationAutoDialog
import com.valrato.modules.tv.features.notification.NotificationDialog
import com.valrato.modules.tv.features.payment_v2.PaymentFlowFragment
import com.valrato.modules.tv.features.payment_v2.PaymentMethodFragment
import com.valrato.modules.tv.features.payment_v2.adapter.MethodPreviewAdapter
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator.navigateToPayment
import com.valrato.modules.tv.features.report_player.ReportPlayerDialog
import com.valrato.modules.tv.features.setting.DeviceTokenFragment
import com.valrato.modules.tv.features.setting.InforAndHelpFragment
import com.valrato.modules.tv.features.setting.InforAndHelpFragmentDirections
import com.valrato.modules.tv.features.setting.SettingAboutFragment
import com.valrato.modules.tv.features.setting.SettingFragment
import com.valrato.modules.tv.features.setting.SettingFragmentDirections
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment
import com.valrato.modules.tv.features.user_control_panel.adapter.UserControlPanelInformationAdapter
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.home.AppStoreDialog
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import schedule.FocusCallback

/** The marks a remote's user reads on a TV of 960×540: where the focus is, the words of a screen, one screen hiding the one below. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ScreenMarksTest {
    /**
     * Built with the test object, and JUnit 4 makes a fresh object for each test method, so every
     * test has its own server.
     */
    private val server = ApiServer().start(0)

    @Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() {
        // Cleared before the server stops, so the next test does not start with this test's host
        // property.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomesHighlightLeavesTheNextRowInSightWithItsItemsApartAndKeepsItsBannerAndTitleAfterBack() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false).let { server.startAtHome { host ->
        idleMainLooperUntil {
            // Each poll moves the looper's clock 100 ms on, so posted and delayed work runs
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.homePage()?.currentAdapter()?.data()?.let { it.isNotEmpty() && it.all { block -> block.items.isNotEmpty() } } == true
        }
        drawn(host.requireActivity().window.decorView, "home")
        val rows = host.homePage()!!.gridViewContent()!!
        // The first row's inner grid is taken once, from the holder bound at adapter position 0.
        val items = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.hgv_highlight)
        // the items come after the row's data: wait for the grid to lay out two
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); items.childCount > 1 }

        // The second row's top must lie above the screen's bottom edge at 540. top gives
        // Int.MAX_VALUE when that row has no bound holder, so an unbound row fails too.
        assertTrue("the next row starts at ${top(rows.findViewHolderForAdapterPosition(1)?.itemView)}", top(rows.findViewHolderForAdapterPosition(1)?.itemView) < 540)
        // The gap between the first item's right edge and the second's left must be positive;
        // touching items fail.
        assertTrue(items.getChildAt(1).left - items.getChildAt(0).right > 0)

        // BACK from the first item's detail (the remote's focus on it): the banner keeps its place
        items.getChildAt(0).performClick()
        // The click leaves the navigation fragment for the item's detail, and BACK is sent only
        // once the detail is shown.
        idleMainLooperUntil { host.shown() !is NavigationFragment }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // The banner is looked up again on every call, because the row may be rebound after
        // returning from the detail.
        val banner = { host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_banner) }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); banner()?.isShown == true }
        assertTrue("banner ${banner()!!.width}x${banner()!!.height}", banner()!!.width > 0 && banner()!!.height > 0)
        // and the rows read as before: the highlight's title shows, no "Về đầu trang" button over them
        drawn(host.requireActivity().window.decorView, "home-after-back")
        val title = host.homePage()!!.gridViewContent()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)
        assertTrue("title \"${title.text}\" ${title.width} px wide", title.isShown && title.text.isNotEmpty() && title.width > 0)
        // isShown is false when the button or any ancestor is hidden.
        assertFalse(host.homePage()!!.requireView().findViewById<View>(R.id.bt_scroll_to_first).isShown)
    } }

    @Test
    fun theSettingsRowsAndTheAppStoresTilesMarkTheFocusedOneAndShowTheirNames() {
        // The preferences are built from the app module's platform config, as the app builds them,
        // so the session is stored where the app reads it.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234568")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            host.navController.navigate(HomeNavDirections.actionGlobalToSettingNav())
            // Both lambdas read again on each call, since the settings fragment and its menu
            // appear only after navigation settles.
            val setting = { host.shown() as? SettingFragment }
            val menu = { setting()?.menuProvider?.currentRequest()?.vgvMenu }
            // More than one row is needed so that marked finds both a focused and an unfocused
            // row.
            idleMainLooperUntil { (menu()?.childCount ?: 0) > 1 }
            focusIn(menu()!!)
            marked(drawn(host.requireActivity().window.decorView, "settings"), menu()!!, R.id.tv_title)

            host.navController.navigate(WelcomeNavDirections.actionGlobalToAppStore(pageId = "app-store", blockId = "app-store", type = "app_store"))
            // The app store is a dialog, so it is drawn and searched from its own window's decor
            // view, not the activity's.
            val store = { host.childFragmentManager.fragments.filterIsInstance<AppStoreDialog>().firstOrNull()?.dialog?.window?.decorView }
            val tiles = { store()?.findViewById<RecyclerView>(R.id.vgv_items) }
            idleMainLooperUntil { (tiles()?.childCount ?: 0) > 1 }
            focusIn(tiles()!!)
            // The drawing of the dialog's window is what the pixel comparison reads.
            marked(drawn(store()!!, "app-store"), tiles()!!, R.id.tv_title)
        }
    }

    @Test
    fun theUserControlPanelHidesTheHomeBelowIt() {
        // No phone is passed here, unlike the sign-ins of the focus tests.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())))
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            (host.shown() as NavigationFragment).openUserControlPanel()
            val panel = { (host.shown() as? UserControlPanelFragment)?.view }
            // The wait ends once the panel's profile list has at least one laid-out child.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (panel()?.findViewById<RecyclerView>(R.id.vgv_user_profiles)?.childCount ?: 0) > 0 }
            drawn(host.requireActivity().window.decorView, "user-control-panel")
            val cover = panel()!!.findViewById<ImageView>(R.id.user_control_panel_background)

            // The cover must fill the whole 960×540 screen with a ColorDrawable whose alpha
            // exceeds 0xE0 (224 of 255). Any other drawable type fails the cast.
            assertTrue(cover.width == 960 && cover.height == 540 && (cover.drawable as ColorDrawable).alpha > 0xE0)
        }
    }

    @Test
    fun thePaymentsOtpRowMarksTheFocus() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234574")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            host.navController.navigateToPayment("vip")
            // The plan is the flow's first item, read again on each call while the flow screen
            // loads.
            val plan = { (host.shown() as? PaymentFlowFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_flow)?.findViewHolderForAdapterPosition(0)?.itemView }
            idleMainLooperUntil { plan()?.findViewById<View>(R.id.bt_positive) != null }
            // The plan's positive button moves the flow on to the method screen.
            plan()!!.findViewById<View>(R.id.bt_positive).performClick()
            val methods = { (host.shown() as? PaymentMethodFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_gateway_preview) }
            idleMainLooperUntil { (methods()?.childCount ?: 0) > 1 }
            // The first method with a sub-method is the OTP row. Its neighbour above serves as the
            // away row, so that method must not be first. If no method has one, otp is -1 and the
            // holder lookup fails.
            val otp = (methods()!!.adapter as MethodPreviewAdapter).data().indexOfFirst { it.subMethod != null }
            // Positions are looked up on each call, since rows can be rebound when focus moves.
            val row = { position: Int -> methods()!!.findViewHolderForAdapterPosition(position)!!.itemView }

            marksItsFocus(host.requireActivity().window.decorView, "payment-otp", { row(otp) }, { row(otp - 1) })
        }
    }

    @Test
    fun theSettingsDeviceRowsMarkTheFocusAndTheAboutPagesButtonsShowIcons() {
        // The preferences are kept, because their access token authorises the request below.
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, "0901234568")
        // the account's phone signed in too: its requests name it
        (URL("${server.url()}/api/v1/account/device/list?mac_addr=phone-1&device=Phone").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer ${preferences.accessToken()}") }.inputStream.close()
        // Out of touch mode, rows take focus as under a remote's keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val decor = host.requireActivity().window.decorView
            host.navController.navigate(HomeNavDirections.actionGlobalToSettingNav())
            // The menu must list more than one entry before a row is opened.
            idleMainLooperUntil { ((host.shown() as? SettingFragment)?.menuProvider?.currentMenus()?.size ?: 0) > 1 }
            (host.shown() as SettingFragment).open("SETTING_ID_DEVICES", SettingFragmentDirections.actionSettingFragmentToDeviceTokenFragment())
            // Only rows whose type is FocusableNoIconEffect count as device rows. mapNotNull drops
            // positions with no laid-out holder, and orEmpty gives an empty list while the device
            // screen is not shown.
            val devices = { (host.shown() as? DeviceTokenFragment)?.menuProvider?.let { menus ->
                menus.currentMenus().indices.filter { menus.currentMenus()[it].typeInList == Menu.Infor.TypeInList.FocusableNoIconEffect }
                    .mapNotNull { menus.currentRequest().vgvMenu?.findViewHolderForAdapterPosition(it)?.itemView } }.orEmpty() }
            // Two device rows are needed, one to focus and one to move the focus to.
            idleMainLooperUntil { devices().size > 1 }
            marksItsFocus(decor, "settings-devices", { devices()[0] }, { devices()[1] })

            // Going back returns to the settings menu, whose help entry is awaited before it is
            // opened.
            host.navController.popBackStack()
            idleMainLooperUntil { (host.shown() as? SettingFragment)?.menuProvider?.currentMenus()?.any { it.id == "SETTING_ID_HELP" } == true }
            (host.shown() as SettingFragment).open("SETTING_ID_HELP", SettingFragmentDirections.actionSettingFragmentToInforAndHelpFragment())
            idleMainLooperUntil { host.shown() is InforAndHelpFragment }
            // The about page is opened with the argument "privacy_policy".
            host.navController.navigate(InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment("privacy_policy"))
            val about = { (host.shown() as? SettingAboutFragment)?.view }
            // The wait ends when the title has non-empty text.
            idleMainLooperUntil { about()?.findViewById<TextView>(R.id.tv_title)?.text.isNullOrEmpty().not() }
            val buttons = listOf(R.id.iv_back, R.id.iv_can_scroll_bottom).map { about()!!.findViewById<ImageView>(it) }
            // Focus goes to the back button only, so the two buttons are drawn one focused and one
            // not.
            buttons[0].requestFocus()
            val screen = drawn(decor, "settings-about")

            for (button in buttons) assertTrue(button.isShown && button.width > 0 && button.drawable != null)
            // The pixel behind the focused back button must differ from the one behind the scroll
            // button.
            assertNotEquals(behind(screen, buttons[0]), behind(screen, buttons[1]))
        }
    }

    @Test
    fun thePanelsTilesTheNotificationsAndTheAccountAndLockRowsMarkTheFocus() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234569")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val decor = host.requireActivity().window.decorView
            (host.shown() as NavigationFragment).openUserControlPanel()
            // The action tiles are read again on each call, since the panel opens after the call
            // above.
            val tiles = { (host.shown() as? UserControlPanelFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu_actions) }
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (tiles()?.childCount ?: 0) > 1 }
            marksItsFocus(decor, "panel-tiles", { tiles()!!.getChildAt(0) }, { tiles()!!.getChildAt(1) })
            // the profile's tile and the mails too
            val panel = { (host.shown() as UserControlPanelFragment).requireView() }
            // The first profile tile is compared with focus moved to the first action tile.
            marksItsFocus(decor, "panel-profile", { panel().findViewById<RecyclerView>(R.id.vgv_user_profiles).getChildAt(0) }, { tiles()!!.getChildAt(0) })
            // Only laid-out rows with a tv_des view count as mails; fewer than two makes the index
            // below fail.
            val mails = { panel().findViewById<RecyclerView>(R.id.vgv_user_control_panel).let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_des) != null } } }
            marksItsFocus(decor, "panel-mails", { mails()[0] }, { mails()[1] })
            // Going back closes the panel before the notifications open.
            host.navController.popBackStack()

            host.navController.navigate(HomeNavDirections.actionGlobalToNotification())
            // The notifications screen is a dialog, so its rows come from its own window's decor
            // view.
            val inbox = { host.childFragmentManager.fragments.filterIsInstance<NotificationDialog>().firstOrNull()?.dialog?.window?.decorView }
            // Only laid-out rows with a tv_title view count as notices, and the list is empty
            // while the dialog is not shown.
            val notices = { inbox()?.findViewById<RecyclerView>(R.id.vgv_notification)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_title) != null } }.orEmpty() }
            idleMainLooperUntil { notices().size > 1 }
            marksItsFocus(inbox()!!, "notifications", { notices()[0] }, { notices()[1] })
            host.navController.popBackStack()

            // The account graph is entered by id, and the loop below moves on from its start.
            host.navController.navigate(R.id.account_nav)
            // The three screens are visited in order, and each name also names its drawings. On
            // the account menu row 0 is a heading, so focus goes to row 1 and away to row 2. The
            // other screens move away to row 0.
            listOf(R.id.accountMenuV2Fragment to "account-menu", R.id.accountSettingLockChildrenMenuFragment to "lock-menu",
                R.id.accountSettingLockChildrenCategoryLockFragment to "category-lock").forEach { (screen, name) ->
                if (host.navController.currentDestination?.id != screen) host.navController.navigate(screen)
                // The list is taken only while the destination is the expected screen, so the
                // previous screen's list is not used during a transition.
                val rows = { host.shown()?.takeIf { host.navController.currentDestination?.id == screen }?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
                idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (rows()?.childCount ?: 0) > 1 }
                // the account menu's first row is its heading, which takes no focus
                marksItsFocus(decor, name, { rows()!!.getChildAt(1) }, { rows()!!.getChildAt(if (name == "account-menu") 2 else 0) })
            }
            // OK on a category locks it: its lock shows beside its name, not at the screen's edge
            val category = { host.shown()!!.requireView().findViewById<RecyclerView>(R.id.vgv_menu).getChildAt(1) }
            // The category at laid-out position 1 is clicked.
            category().performClick()
            idleMainLooperUntil { category().findViewById<View>(R.id.iv_lock).isShown }
            drawn(decor, "category-locked")
            val (name, lock) = listOf(R.id.tv_title, R.id.iv_lock).map { Rect().also { r -> category().findViewById<View>(it).getGlobalVisibleRect(r) } }
            // The lock must start 0 to 16 px right of the name's end. A name ending at 300 with
            // the lock at 310 gives 10 and passes; a lock at x 940 fails.
            assertTrue("name $name, lock $lock", lock.left - name.right in 0..16)
        }
    }

    @Test
    fun onLiveTvAReplayProgrammesWordsAndTheReportsReasonsFollowTheFocus() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            host.shown()!!.findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToLive(id = "c-news"))
            // The live screen is taken once its channel view has become visible.
            idleMainLooperUntil { (host.shown() as? LiveTvFragment)?.channelView?.visibility == View.VISIBLE }
            val live = host.shown() as LiveTvFragment
            // the integrity token needs a native library: off, as the server's config may set it
            (SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(live.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            // The wait ends once the player has been handed a non-empty URL.
            idleMainLooperUntil { live.player.url().isNotEmpty() }
            live.channelView!!.menuNavigator().onMenuItemClicked(3)
            // The `!!` fails the test unless the schedule view exists right after the menu click.
            val schedule = live.channelView!!.scheduleView()!!
            FocusCallback(schedule, 1).invoke(0)
            // The programme is returned only when the adapter's first item has id "s-news-1", so a
            // list bound to other data is not taken.
            val programme = { schedule.requireBinding().vgvSchedule.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { schedule.getScheduleNavigator().adapter().item(0)?.id == "s-news-1" } }
            idleMainLooperUntil { programme() != null }
            programme()!!.requestFocus()
            // One idle lets the focus change's effects, such as text colours, apply before they
            // are read.
            shadowOf(Looper.getMainLooper()).idle()
            val (name, replay) = listOf(R.id.tv_name, R.id.tv_timeshift).map { programme()!!.findViewById<TextView>(it) }
            drawn(host.requireActivity().window.decorView, "live-schedule")

            // REPLAY shows once the time of day has passed the programme's end; its words follow the row as the name's do
            assertTrue(programme()!!.isFocused)
            // The replay label must have the same current text colour as the name in the focused
            // row.
            assertEquals(name.currentTextColor, replay.currentTextColor)

            live.requireView().findViewById<View>(R.id.player_bt_report).performClick()
            val report = { host.childFragmentManager.fragments.filterIsInstance<ReportPlayerDialog>().firstOrNull() }
            // The adapter must hold exactly three reasons and the list must have laid out all
            // three.
            idleMainLooperUntil { report()?.adapter?.size() == 3 && report()!!.binding.vgvReport.childCount == 3 }
            val reasons = report()!!.binding.vgvReport
            // The report is a dialog, so its own window is drawn and sampled.
            marksItsFocus(report()!!.dialog!!.window!!.decorView, "report-reasons", { reasons.getChildAt(0) }, { reasons.getChildAt(1) })
        }
    }

    /** As the settings screen's click on [row] goes on: the row's menu handed on, then [action]. */
    private fun SettingFragment.open(row: String, action: NavDirections) {
        // first throws when no current menu entry has the given id.
        val menu = menuProvider!!.currentMenus().first { it.id == row }.objectToConvert
        // The view model is scoped to the setting_nav back stack entry, so a later screen in that
        // graph can read the same instance. The entry's object is stored as Gson JSON.
        ViewModelProvider(findNavController().getBackStackEntry(R.id.setting_nav))[AccountViewModel::class.java].saveConvertObjectInMenuInfor(Gson().toJson(menu))
        findNavController().navigate(action)
    }

    /** [row] takes the focus and reads apart: drawn with it, then with the focus on [away], its colour behind its words differs. */
    private fun marksItsFocus(root: View, name: String, row: () -> View, away: () -> View) {
        // The row is found again after each step, since a lambda is passed and rows can be
        // rebound.
        row().requestFocus()
        // An idle after the request lets the focus-driven background change before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$name: the row takes the focus", row().isFocused)
        // The focused drawing is sampled at the row's corner pixel and kept for the comparison.
        val focused = behind(drawn(root, name), row())
        away().requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        // The same row is sampled again in the drawing made with focus away, and the name labels
        // the failure.
        assertNotEquals(name, focused, behind(drawn(root, "$name-away"), row()))
    }

    /**
     * The pixel is one in from the rect's left and two up from its exclusive bottom, so it lies
     * inside the view. A rect of (100,200,400,260) is sampled at (101,258).
     */
    private fun behind(screen: Bitmap, view: View) = Rect().also { view.getGlobalVisibleRect(it) }.let { screen.getPixel(it.left + 1, it.bottom - 2) }

    @Test
    fun thePanelsNotificationsDeletedLeaveARowThatSaysThereAreNone() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())))
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            (host.shown() as NavigationFragment).openUserControlPanel()
            // The list is read again on each call, since the panel is opened twice in this test.
            val rows = { (host.shown() as? UserControlPanelFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_user_control_panel) }
            // Returns the first view with the id among the laid-out rows, or null when none holds
            // it or the panel is not shown.
            fun shown(id: Int) = rows()?.let { list -> (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(id) } }
            // "Xóa tất cả", the last row
            idleMainLooperUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Each poll scrolls to the last position so the delete-all row gets laid out.
                rows()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                shown(R.id.bt_delete_all) != null
            }
            shown(R.id.bt_delete_all)!!.performClick()
            // The wait ends when some row shows the empty mailbox text.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown(R.id.tv_mail_box_error) != null }
            drawn(host.requireActivity().window.decorView, "panel-no-notifications")
            val none = shown(R.id.tv_mail_box_error) as TextView

            // The message must be shown, have width and have non-blank text.
            assertTrue(none.isShown && none.width > 0 && none.text.isNotBlank())

            // BACK, and the panel opened again lists no mail either: all were read
            pressKey(none, KeyEvent.KEYCODE_BACK)
            // BACK must return to the navigation fragment before the panel is opened again.
            idleMainLooperUntil { host.shown() is NavigationFragment }
            (host.shown() as NavigationFragment).openUserControlPanel()
            // Only item types whose enum name starts with "Notification" are kept, in adapter
            // order.
            val mails = { (rows()?.adapter as? UserControlPanelInformationAdapter)?.data()?.map { it.type }?.filter { it.name.startsWith("Notification") }.orEmpty() }
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); mails().isNotEmpty() }
            drawn(host.requireActivity().window.decorView, "panel-reopened")
            // The reopened panel must list exactly one notification item: the empty one.
            assertEquals(listOf(UserControlPanelInformation.Type.NotificationEmpty), mails())
            // its row, which takes the focus, marks it as the mails' rows do
            marksItsFocus(host.requireActivity().window.decorView, "panel-no-mail", { shown(R.id.tv_mail_box_error)!!.parent as View },
                { (host.shown() as UserControlPanelFragment).requireView().findViewById<RecyclerView>(R.id.vgv_menu_actions).getChildAt(0) })
        }
    }

    @Test
    fun aPopUpsSkipStaysInVietnameseOnceAKeyStopsItsCountdown() = server.startAtHome { host ->
        // a notification as the push listener hands it on
        LocalBroadcastManager.getInstance(host.requireContext()).sendBroadcast(Intent("LocalBroadcastNotification")
            .putExtra("LocalBroadcastNotificationMessageIdKey", "m-1").putExtra("LocalBroadcastNotificationTitleKey", "Phim mới")
            .putExtra("LocalBroadcastNotificationTypeKey", "vod").putExtra("LocalBroadcastNotificationTypeIdKey", "v-river"))
        // The dialog is read again on each call, since the broadcast shows it only after the
        // looper runs.
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<NotificationAutoDialog>().firstOrNull()?.dialog }
        val skip = { dialog()?.findViewById<TextView>(R.id.bt_skip) }
        // The wait ends once the skip label has text.
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); skip()?.text?.isNotEmpty() == true }
        // Only a DOWN action is dispatched, with no UP.
        dialog()!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        drawn(dialog()!!.window!!.decorView, "pop-up-skip")

        // The label read after the key and the drawing must equal "Bỏ qua".
        assertEquals("Bỏ qua", skip()!!.text.toString())
    }

    @Test
    fun theSurveysOptionsMarkTheFocusedOne() {
        // the phone whose survey the program's start shows
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000077")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is SurveyWelcomeFragment }
            // The start button is read once, from the welcome fragment's view.
            val start = host.shown()!!.requireView().findViewById<View>(R.id.bt_control)
            // DOWN is pressed only when the button lacks focus, so a press cannot move focus off
            // it.
            if (!start.isFocused) pressKey(start, KeyEvent.KEYCODE_DPAD_DOWN)
            pressKey(start, KeyEvent.KEYCODE_DPAD_CENTER)
            val options = { (host.shown() as? SurveyQuestionFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_question)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.vgv_option) }
            // The wait ends once the first option of the first question has focus.
            idleMainLooperUntil { options()?.getChildAt(0)?.hasFocus() == true }
            pressKey(options()!!, KeyEvent.KEYCODE_DPAD_DOWN)

            // One DOWN must move focus to the second option.
            assertTrue(options()!!.getChildAt(1).hasFocus())
            marked(drawn(host.requireActivity().window.decorView, "survey-options"), options()!!, R.id.tv_message)
        }
    }

    /** The focus lands in [list] as the screen gives it, else as the remote moves it there. */
    private fun focusIn(list: RecyclerView) {
        // Each poll moves the clock 100 ms on, so focus the screen gives on its own can arrive.
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.hasFocus() }
        // Focus is requested directly only when the screen has not given it.
        if (!list.hasFocus()) list.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [list]'s focused row and an unfocused one: each shows its name in [nameId], and their colours behind it differ. */
    private fun marked(screen: Bitmap, list: RecyclerView, nameId: Int) {
        // Only laid-out children are compared; first throws if none is focused or none unfocused.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val focused = rows.first { it.hasFocus() }
        val other = rows.first { !it.hasFocus() }
        for (row in listOf(focused, other)) assertTrue(row.findViewById<TextView>(nameId).let { it.isShown && it.text.isNotBlank() })
        assertNotEquals(behind(screen, focused), behind(screen, other))
    }

    /**
     * Views are compared by their global visible top; a null view gives Int.MAX_VALUE, which fails
     * any "on screen" check.
     */
    private fun top(view: View?) = view?.let { Rect().also { r -> it.getGlobalVisibleRect(r) }.top } ?: Int.MAX_VALUE

}
