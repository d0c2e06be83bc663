/*
 * Four independent tests. Two start the program, wait for NavigationFragment, navigate with the
 * same global actions BlockFragment uses, and check the dialog that the server's catalogue fills.
 * One shows InstallAppFirmwareDialog in the welcome activity and taps its action. One calls
 * UpgradeAppHandler.processItemApp directly against packages installed in Robolectric's package
 * manager and records which UI callback each item triggers, in order. stop clears a system
 * property before stopping the server.
 */
package com.valrato.modules.tv.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.dialog.WarningDialog
import com.valrato.modules.tv.handler.NavigationFragment
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import com.valrato.modules.apistub.unreached
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.robolectric.Robolectric
import platform.variants.NormalTv
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app store and the install dialog, as the component builds them, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    /**
     * Port 0 gives a free port for each test.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Clearing valrato.api.host keeps one test's value of this system property from leaking
        // into the next test.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theStoreOpenedFromTheHomeShowsItsBlocksApps() {
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            // the action BlockFragment takes for the home's app store entry, whose id names the store's block
            host.navController.navigate(WelcomeNavDirections.actionGlobalToAppStore(pageId = "app-store", blockId = "app-store", type = "app_store"))
            // Returns null until an AppStoreDialog is among the host's child fragments and its
            // grid view exists.
            fun grid() = host.childFragmentManager.fragments.filterIsInstance<AppStoreDialog>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.vgv_items)
            // The wait ends once the store's grid has any items at all.
            idleMainLooperUntil { (grid()?.adapter?.itemCount ?: 0) > 0 }

            // The store's block holds exactly two apps in the server's catalogue.
            assertEquals(2, grid()!!.adapter!!.itemCount)
        }
    }

    @Test
    fun theSpeedTestWhosePageTheServerLacksOffersARetryOrExit() {
        (server.catalogue()["general_info"] as MutableMap<String, Any?>).remove("speedtest")
        // The catalogue is edited before the program starts, so the program never receives the
        // speedtest entry.
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            // the action BlockFragment takes for the speed test's tool entry
            host.navController.navigate(WelcomeNavDirections.actionGlobalToSpeedTest("speedtest"))
            // Navigation ends on the warning dialog, not on a speed test page.
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.warningDialog }
            // single() fails unless exactly one WarningDialog is shown.
            val warning = host.childFragmentManager.fragments.filterIsInstance<WarningDialog>().single().requireView()

            // Positive button text: retry.
            assertEquals(host.getString(R.string.text_retry), warning.findViewById<TextView>(R.id.bt_positive).text.toString())
            // Negative button text: exit.
            assertEquals(host.getString(R.string.text_exit), warning.findViewById<TextView>(R.id.bt_negative).text.toString())
        }
    }

    @Test
    fun aFirmwareInstallOnABoxWithoutSystemRightsIsRefusedAndOfferedAgain() {
        val dialog = InstallAppFirmwareDialog().apply {
            // The arguments are given positionally, and the version argument is 2.0.
            arguments = InstallAppFirmwareDialogArgs("Cập nhật", "Có bản mới", "Đang cài", "OS", "FIRMWARE", "", "2.0").toBundle()
        }
        server.showInWelcomeActivity(dialog) { fragment ->
            val action = fragment.requireView().findViewById<TextView>(R.id.bt_action)
            // Tapping the action starts the install, which this box refuses.
            action.performClick()
            idleMainLooperUntil { fragment.requireView().findViewById<View>(R.id.tv_error).visibility == View.VISIBLE }

            // The error text comes back as given, and the action button stays visible so the
            // install can be tried again.
            assertEquals("Not supported on this device", fragment.requireView().findViewById<TextView>(R.id.tv_error).text.toString())
            assertEquals(View.VISIBLE, action.visibility)
        }
    }

    @Test
    fun anAppIsOfferedUnlessItsNewestVersionIsInstalled() {
        val context = RuntimeEnvironment.getApplication()
        // Installs com.example.player at version 2.0 into Robolectric's package manager, so the
        // handler can compare installed versions against it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.player"; versionName = "2.0" })
        // The handler gets a NormalTv platform; its other dependencies come from unreached().
        val handler = UpgradeAppHandler(context, unreached(), NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT)), unreached(), unreached())
        // Each UI callback appends one entry, so the list shows which items triggered what, in
        // call order.
        val offered = mutableListOf<String>()
        val ui = object : UpgradeAppHandler.OnActionShowUi {
            override fun onShowDialogUpdate(title: String, message1: String, message2: String, thumb: String, isForceUpdate: Boolean,
                                            appId: String, appName: String, appVersion: String, linkDownload: String) {
                offered += "$appId $appVersion $linkDownload"
            }
            override fun onShowToast(message: String) {
                offered += "toast"
            }
        }
        // The activity serves as the lifecycle owner, and use closes its controller after the
        // three calls.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { owner ->
            val app = Item(id = "com.example.player", titleVie = "Player", appUpgradeFile = "http://localhost/player.apk")
            // The offered version equals the installed 2.0, and the assertion below shows that
            // this call adds nothing.
            handler.processItemApp(app.copy(appUpgradeVersion = "2.0"), owner.get(), ui)
            // Version 2.1 is newer than the installed one, so the update dialog is offered with
            // the app id, the version and the download link.
            handler.processItemApp(app.copy(appUpgradeVersion = "2.1"), owner.get(), ui)
            // A package that is not installed and has an empty upgrade file leads to a toast.
            handler.processItemApp(app.copy(id = "com.example.absent", appUpgradeFile = ""), owner.get(), ui)
        }
        // Exactly two callbacks fired, in the order of the calls: the dialog for 2.1, then the
        // toast.
        assertEquals(listOf("com.example.player 2.1 http://localhost/player.apk", "toast"), offered)
    }
}
