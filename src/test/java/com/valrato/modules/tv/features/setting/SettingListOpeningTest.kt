/*
 * Opens settings rows the way a remote does. The test signs in, opens settings from the home,
 * moves the menu grid's selection onto a row found by id, and presses OK on that row; the screen
 * that opens is then handed to a check. openRow drives this path. pressOkOnSelectedRow performs
 * the press: it waits until the preview shows no errors and the row has a view holder, then clicks
 * the first view in the row that has a click listener. Touch mode is switched off and the window
 * is given focus before navigating, so the grid is driven by selection and focus rather than by
 * touches.
 */
package com.valrato.modules.tv.features.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** Settings lists that open on a header or on preview rows, with the remote, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingListOpeningTest {
    /**
     * Each test instance starts its own server on port 0, and stop shuts it down after each test.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    /**
     * Returns the view itself if it has a click listener or has no children. Otherwise it searches
     * the children depth first and returns the first result that has a listener. For example, with
     * children [TextView without listener, FrameLayout with listener], the FrameLayout is
     * returned. first throws NoSuchElementException if no descendant has a listener.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }

    /** OK on the row the screen's menu has selected, once its preview rests (time passes on the TV). */
    private fun SettingBaseFragment.pressOkOnSelectedRow(position: Int = menuProvider!!.currentRequest().vgvMenu!!.selectedPosition) {
        val grid = menuProvider!!.currentRequest().vgvMenu!!
        // Each check advances the main looper by 100 ms of looper time, so delayed selection and
        // preview work can run. The loop stops once the preview provider reports no errors and the
        // row is laid out.
        idleMainLooperUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            !hasSomeErrors(menuPreviewProvider) && grid.findViewHolderForAdapterPosition(position) != null
        }
        clickable(grid.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
    }

    /** Signed in, opens the settings from the home, moves to the row [row] and opens it (RIGHT), and hands over its screen. */
    private inline fun <reified F : SettingBaseFragment> openRow(row: String, crossinline check: (NavHostFragment, F) -> Unit) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Signs the number in on the server. The preferences are built with the app's own
        // AppModule platform config, so the app reads the same store.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234568")
        server.startAtHome { host ->
            Shadow.extract<ShadowViewRootImpl>(host.requireActivity().window.decorView.viewRootImpl).callWindowFocusChanged(true)
            host.navController.navigate(HomeNavDirections.actionGlobalToSettingNav())
            val setting = { host.childFragmentManager.primaryNavigationFragment as? SettingFragment }
            // Waits until the settings menu lists more than one entry before looking up the row.
            idleMainLooperUntil { (setting()?.menuProvider?.currentMenus()?.size ?: 0) > 1 }
            // the remote moves down to the row and presses OK
            val position = setting()!!.menuProvider!!.currentMenus().indexOfFirst { it.id == row }
            // indexOfFirst returns -1 when no row has the id. In that case no view holder is ever
            // found, and the wait in pressOkOnSelectedRow is never met.
            setting()!!.menuProvider!!.currentRequest().vgvMenu!!.selectedPosition = position
            setting()!!.pressOkOnSelectedRow(position)
            val shown = { host.childFragmentManager.primaryNavigationFragment as? F }
            // The opened screen counts as ready once its adapter holds menus. The ten extra 100 ms
            // idles then let one more second of delayed work, such as the preview, settle before
            // check runs.
            idleMainLooperUntil { shown()?.menuProvider?.hasMenusInAdapter() == true }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            check(host, shown()!!)
        }
    }

    /**
     * The device list must open with its preview free of errors, and a single OK on its selected
     * row must reach the device detail screen.
     */
    @Test
    fun theDeviceListOpensOnThisDevicesPreviewAndOneOkOpensIt() = openRow<DeviceTokenFragment>("SETTING_ID_DEVICES") { host, devices ->
        assertTrue(!devices.hasSomeErrors(devices.menuPreviewProvider))
        devices.pressOkOnSelectedRow()
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is DeviceTokenDetailFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DeviceTokenDetailFragment)
    }

    /**
     * The account information preview must hold exactly one row, and that row must be of type
     * PreviewTitle.
     */
    @Test
    fun theAccountInformationOpensOnItsCodeRowWithItsDescription() = openRow<AccountInforFragment>("SETTING_ID_ACCOUNT_INFORMATION") { _, account ->
        assertEquals(listOf(Menu.Infor.TypeInList.PreviewTitle), account.menuPreviewProvider!!.currentMenus().map { it.typeInList })
    }
}
