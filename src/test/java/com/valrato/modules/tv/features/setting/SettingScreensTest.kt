/*
 * Drives settings screens on the local ApiServer with Robolectric, by two routes. open, unsigned,
 * enters the setting_nav graph and fires an action from it. openSettingsSignedIn signs in first
 * and opens settings from the home. The SettingFragment.open extension imitates a row click: it
 * stores the row's menu as JSON in the AccountViewModel scoped to the setting_nav back stack
 * entry, then navigates, and the next screen builds its menu from that stored value. pressOk moves
 * the grid selection, waits for the preview to settle without errors, and clicks the row. One test
 * also checks the server's device list directly over HTTP, using the access token stored at
 * sign-in.
 */
package com.valrato.modules.tv.features.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.dialog.WarningFullDialog
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Settings screens opened in the welcome graph's settings graph, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    /** Opens the settings graph, then [action] from its settings screen, as the settings menu does. */
    private inline fun <reified F : androidx.fragment.app.Fragment> open(action: NavDirections, crossinline check: (NavHostFragment, F) -> Unit) {
        // No sign-in happens on this route, unlike openSettingsSignedIn.
        server.startAtHome { host ->
            host.navController.navigate(R.id.setting_nav)
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is SettingFragment }
            host.navController.navigate(action)
            // Waits until the target screen is primary and has a view, because the checks bind
            // their views through requireView().
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? F)?.view != null }
            // This cast cannot fail, because the wait above has already seen an F as the primary
            // fragment.
            check(host, host.childFragmentManager.primaryNavigationFragment as F)
        }
    }

    /**
     * Typing a code and pressing the positive button sends the code. The wait ends as soon as any
     * error text appears, and that text must be the server's refusal message, unpaid.
     */
    @Test
    fun aGiftCodeGoesToTheServerAndItsRefusalIsShown() = open<VoucherFragment>(SettingFragmentDirections.actionSettingFragmentToVoucherFragment()) { _, fragment ->
        val binding = com.valrato.modules.tv.databinding.SettingVoucherFragmentBinding.bind(fragment.requireView())
        binding.etCode.setText("GIFT-2026")
        binding.btPositive.performClick()
        idleMainLooperUntil { binding.tvError.text.isNotEmpty() }

        assertEquals("unpaid", binding.tvError.text.toString())
    }

    /**
     * Seeds setting_nav's AccountViewModel with a devices_pairing menu that holds one
     * allow_device_linking child, the way the settings menu hands a menu on. refreshMenu then
     * rebuilds the grid from that menu. The switch starts off in preferences, and a click on row 0
     * turns enableCastPairing on.
     */
    @Test
    fun theLinkingSwitchSavesTheSetting() = open<PairingDeviceFragment>(SettingFragmentDirections.actionSettingFragmentToPairingDeviceFragment()) { host, fragment ->
        val entry = host.navController.getBackStackEntry(R.id.setting_nav)
        // Passing the entry's own store, factory and creation extras returns the AccountViewModel
        // instance scoped to setting_nav, not a new one.
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[AccountViewModel::class.java]
        viewModel.saveConvertObjectInMenuInfor(Gson().toJson(V3SettingMenu.Data.Menu(id = "devices_pairing", title = "Liên kết thiết bị",
            extraData = listOf(V3SettingMenu.Data.Menu(id = "allow_device_linking", title = "Cho phép liên kết")))))
        fragment.refreshMenu()
        val grid = com.valrato.modules.tv.databinding.SettingFragmentBinding.bind(fragment.requireView()).root.viewBinding().vgvMenu
        idleMainLooperUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // These preferences use the fragment's own platform, so they read the same store the
        // switch writes to.
        val preferences = SharedPreferences(fragment.requireContext(), fragment.platform)
        assertFalse(preferences.enableCastPairing())

        // The assertion comes right after the click with no idling, so the value must be written
        // during the click itself.
        clickable(grid.findViewHolderForAdapterPosition(0)!!.itemView).performClick()

        assertTrue(preferences.enableCastPairing())
    }

    /** Signed in, opens the settings from the home as its settings entry does, and hands over the settings screen. */
    private fun openSettingsSignedIn(check: (NavHostFragment, () -> SettingFragment?) -> Unit) {
        // The access token stored here is read again in
        // aRowOpensOnOneOkAndAnotherDeviceOfTheAccountIsLoggedOut for its direct HTTP calls.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234568")
        server.startAtHome { host ->
            host.navController.navigate(HomeNavDirections.actionGlobalToSettingNav())
            val setting = { host.childFragmentManager.primaryNavigationFragment as? SettingFragment }
            // Waits for more than one menu entry before any check runs.
            idleMainLooperUntil { (setting()?.menuProvider?.currentMenus()?.size ?: 0) > 1 }
            // setting is passed as a lambda so that checks reread the primary fragment after it
            // changes.
            check(host, setting)
        }
    }

    /** Goes on from the settings screen as its click on [row] does: the row's menu handed on, then [action]. */
    private fun SettingFragment.open(row: String, action: NavDirections) {
        // first throws if no row has this id. objectToConvert is the row's menu object, and it is
        // serialized with Gson as a click would do.
        val menu = menuProvider!!.currentMenus().first { it.id == row }.objectToConvert
        // The back stack entry of setting_nav is the owner, so every screen in that graph gets the
        // same AccountViewModel and can read this JSON.
        ViewModelProvider(findNavController().getBackStackEntry(R.id.setting_nav))[AccountViewModel::class.java].saveConvertObjectInMenuInfor(Gson().toJson(menu))
        findNavController().navigate(action)
    }

    /**
     * The signed-in menu lists these eight titles in this order. Opening the devices row must then
     * show exactly one device row.
     */
    @Test
    fun theSettingsListTheServersMenuAndDeviceManagementShowsThisDevice() = openSettingsSignedIn { host, setting ->
        assertEquals(listOf("Thông tin tài khoản", "Quản lý hồ sơ", "Quản lý thiết bị", "Liên kết thiết bị", "Quản lý thanh toán và gói",
            "Nhập mã quà tặng", "Thông tin và trợ giúp", "Thông tin phần mềm"), setting()!!.menuProvider!!.currentMenus().map { it.title })

        setting()!!.open("SETTING_ID_DEVICES", SettingFragmentDirections.actionSettingFragmentToDeviceTokenFragment())
        // Only FocusableNoIconEffect rows count as devices. orEmpty keeps the list empty, and so
        // the wait false, while the screen or its menus are not there yet.
        val devices = { (host.childFragmentManager.primaryNavigationFragment as? DeviceTokenFragment)?.menuProvider?.currentMenus()
            ?.filter { it.typeInList == Menu.Infor.TypeInList.FocusableNoIconEffect }.orEmpty() }
        idleMainLooperUntil { devices().isNotEmpty() }

        assertEquals(1, devices().size)
    }

    /** Moves the selection onto the row [row] picks, as the remote's keys do, waits for the preview it shows, then presses OK on it. */
    private fun SettingBaseFragment.pressOk(row: (Menu.Infor) -> Boolean) {
        val grid = menuProvider!!.currentRequest().vgvMenu!!
        val position = menuProvider!!.currentMenus().indexOfFirst(row)
        grid.selectedPosition = position
        // Each poll advances the main looper by 100 ms so delayed selection and preview work can
        // run. It stops once the preview has no errors and the target row has a view holder.
        idleMainLooperUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            !hasSomeErrors(menuPreviewProvider) && grid.findViewHolderForAdapterPosition(position) != null
        }
        clickable(grid.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
    }

    /**
     * A direct request adds phone-1 as a second device of the account. The UI then opens the
     * device list, presses OK on phone-1's row, clicks the logout row and confirms in the warning
     * dialog. Finally the server's device list must no longer contain phone-1.
     */
    @Test
    fun aRowOpensOnOneOkAndAnotherDeviceOfTheAccountIsLoggedOut() = openSettingsSignedIn { host, setting ->
        val token = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())).accessToken()
        // A local function, so each call fetches the list again. It returns the raw response body,
        // which is checked only by substring.
        fun devices() = (URL("${server.url()}/api/v1/account/device/list").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText()
        // the account's phone signed in too: its requests name it
        (URL("${server.url()}/api/v1/account/device/list?mac_addr=phone-1&device=Phone").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.close()
        // Each call returns the current primary fragment.
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        setting()!!.pressOk { it.id == "SETTING_ID_DEVICES" }
        // Waits until the device list has menus bound, so pressOk can match phone-1's row through
        // its V3DeviceToken.Device.
        idleMainLooperUntil { (shown() as? DeviceTokenFragment)?.menuProvider?.hasMenusInAdapter() == true }
        (shown() as DeviceTokenFragment).pressOk { (it.objectToConvert as? V3DeviceToken.Device)?.deviceId == "phone-1" }
        idleMainLooperUntil { (shown() as? DeviceTokenDetailFragment)?.menuProvider?.hasMenusInAdapter() == true }
        val detail = shown() as DeviceTokenDetailFragment
        // Finds the logout row's index in the detail menu. The click is made directly, without
        // moving the selection.
        val logout = detail.menuProvider!!.currentMenus().indexOfFirst { it.id == "SETTING_ID_LOGOUT" }
        clickable(detail.menuProvider!!.currentRequest().vgvMenu!!.findViewHolderForAdapterPosition(logout)!!.itemView).performClick()
        // The confirmation is a WarningFullDialog added as a child fragment. Waiting for its view
        // ensures its buttons exist.
        idleMainLooperUntil { host.childFragmentManager.fragments.any { it is WarningFullDialog && it.view != null } }
        val logOut = host.childFragmentManager.fragments.first { it is WarningFullDialog }.requireView().findViewById<android.widget.TextView>(R.id.bt_positive)
        // The positive button's label is checked before the button is clicked.
        assertEquals("Tiếp tục", logOut.text.toString())
        logOut.performClick()
        // After the logout the screen must return to the device list.
        idleMainLooperUntil { shown() is DeviceTokenFragment }

        assertFalse(devices().contains("phone-1"))
    }

    /**
     * Waits until the privacy policy row exists, then navigates with the privacy_policy key, as
     * that row's click does. Once the about page's title is non-empty, it must equal the expected
     * text.
     */
    @Test
    fun anAboutRowOfInformationAndHelpOpensItsPage() = openSettingsSignedIn { host, setting ->
        setting()!!.open("SETTING_ID_HELP", SettingFragmentDirections.actionSettingFragmentToInforAndHelpFragment())
        val help = { host.childFragmentManager.primaryNavigationFragment as? InforAndHelpFragment }
        idleMainLooperUntil { help()?.menuProvider?.currentMenus()?.any { it.id == "SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY" } == true }
        // as its click on the privacy policy row
        help()!!.findNavController().navigate(InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment("privacy_policy"))
        val about = { host.childFragmentManager.primaryNavigationFragment as? SettingAboutFragment }
        val title = { about()?.view?.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() }
        idleMainLooperUntil { title().isNullOrEmpty().not() }

        assertEquals("Chính sách bảo mật", title())
    }

    /**
     * An about page for an unknown key fails and schedules its own close. Going back before that
     * close runs must leave the help screen primary without a crash.
     */
    @Test
    fun leavingAnAboutPageThatFailedBeforeItClosesItselfDoesNotCrash() = openSettingsSignedIn { host, setting ->
        setting()!!.open("SETTING_ID_HELP", SettingFragmentDirections.actionSettingFragmentToInforAndHelpFragment())
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is InforAndHelpFragment }
        host.navController.navigate(InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment("no_such_page"))
        // The failure is read from setting_nav's shared AccountViewModel, whose about state
        // carries the error message.
        val about = ViewModelProvider(host.navController.getBackStackEntry(R.id.setting_nav))[AccountViewModel::class.java]
        idleMainLooperUntil { about.uiState.value.v3GetAboutUiState?.message.isNullOrEmpty().not() }
        // Only 500 ms of looper time pass before going back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // back before the page's 2 s delay ends
        host.navController.popBackStack()
        // Three seconds of looper time let the pending close run after the page has already left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // The help screen must still be primary, so the late close did not pop it as well.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is InforAndHelpFragment)
    }

    /**
     * Signs in a different number, reaches the pairing-by-code screen through the account graph,
     * and expects a six-digit code shown one digit per item of hgv_connected_code, next to a fixed
     * step text.
     */
    @Test
    fun thePairingByCodeScreenShowsThisDevicesCodeAndItsSteps() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234575")
        server.startAtHome { host ->
            // the account graph, then its menu's pairing-by-code row's action
            host.navController.navigate(R.id.account_nav)
            // The action belongs to the account menu screen, so account_nav is entered first to
            // put that screen in place before the action fires.
            host.navController.navigate(com.valrato.modules.tv.features.account.AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPairingDeviceByCodeFragment())
            // This stays null until the pairing screen is primary and has a view.
            val screen = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it is com.valrato.modules.tv.features.account.pairing.AccountPairingDeviceByCodeFragment }?.view }
            // Reads each position's tv_number text. A position that is not laid out yet gives
            // null, so the wait needs six entries that are all non-null.
            val digits = { screen()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hgv_connected_code)?.let { grid ->
                (0 until (grid.adapter?.itemCount ?: 0)).map { grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(R.id.tv_number)?.text } } }
            idleMainLooperUntil { digits()?.let { it.size == 6 && it.all { d -> d != null } } == true }

            // On failure the message prints the digits that were read. Joined together, they must
            // be exactly six decimal digits.
            assertTrue(digits().toString(), digits()!!.joinToString("").matches(Regex("\\d{6}")))
            assertEquals("Nhập mã hiển thị trên TV", screen()!!.findViewById<android.widget.TextView>(R.id.tv_des_3).text.toString())
        }
    }

    /**
     * Does the same depth-first search as in SettingListOpeningTest: the view itself if it has a
     * click listener or no children, otherwise the first descendant that has a listener. first
     * throws if no descendant has one.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }
}
