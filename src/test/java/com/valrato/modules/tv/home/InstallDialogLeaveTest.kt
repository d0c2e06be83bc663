/*
 * Opens the install dialog through the global navigation action, with the arguments the home
 * passes for an app the box lacks. It checks that the action button reads the install string while
 * the progress bar stays gone. Then it sends BACK to the dialog's own window and expects the
 * dialog gone and navigationFragment current.
 */
package com.valrato.modules.tv.home

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.welcome.pressKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install dialog of an app the box lacks, as the home offers it: its button reads, and BACK leaves it. */
@RunWith(RobolectricTestRunner::class)
class InstallDialogLeaveTest {
    /**
     * A new server per test instance.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Clears the API host property so it doesn't carry into later tests in the same JVM.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theInstallDialogOfAMissingAppReadsAndBackLeavesIt() {
        // Touch mode off, so views take focus as under a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            // the home's offer of an app the box lacks (NavigationFragment's actionShowUi, BlockFragmentPartnerAppListener)
            host.navController.navigate(WelcomeNavDirections.actionGlobalToInstallAppFirmware("Radio", "Có bản mới", "", "com.example.radio",
                "${server.url()}/apps/com.example.radio-2.0.apk", "Radio", "2.0", "", false))
            // A lambda, so each call finds the dialog again; null before it is added and after
            // BACK removes it.
            val dialog = { host.childFragmentManager.fragments.filterIsInstance<InstallAppFirmwareDialog>().firstOrNull() }
            idleMainLooperUntil { dialog()?.view != null }
            val view = dialog()!!.requireView()
            assertEquals(host.getString(R.string.ways_install), view.findViewById<TextView>(R.id.bt_action).text.toString())
            assertEquals(View.GONE, view.findViewById<View>(R.id.pb_download).visibility)

            // A dialog has its own window, so BACK goes to that window's decor view, not the
            // activity's.
            pressKey((dialog() as DialogFragment).requireDialog().window!!.decorView, KeyEvent.KEYCODE_BACK)
            idleMainLooperUntil { dialog() == null }
            // Dismissing pops the dialog's destination, leaving navigationFragment current.
            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }
}
