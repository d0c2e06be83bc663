package com.valrato.modules.tv.home

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.welcome.pressKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install dialog of an app the box lacks, opened from the home's app row: its button reads, and BACK leaves it. */
@RunWith(RobolectricTestRunner::class)
class InstallDialogLeaveTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theInstallDialogOfAMissingAppReadsAndBackLeavesIt() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val catalogue = ApiServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }.get(server) as MutableMap<String, Any?>
        // the home's app row offers the catalogue's radio app, which has a download and is not on the box
        val apps = (catalogue["blocks"] as MutableMap<String, Any?>)["home-apps"] as MutableMap<String, Any?>
        apps["items"] = listOf("app:com.example.radio") + apps["items"] as List<*>
        server.startAtHome { host ->
            host.clickHomeItem("home-apps", 0)
            val dialog = { host.childFragmentManager.fragments.filterIsInstance<InstallAppFirmwareDialog>().firstOrNull() }
            idleMainLooperUntil { dialog()?.view != null }
            val view = dialog()!!.requireView()
            assertEquals(host.getString(R.string.ways_install), view.findViewById<TextView>(R.id.bt_action).text.toString())
            assertEquals(View.GONE, view.findViewById<View>(R.id.pb_download).visibility)

            pressKey((dialog() as DialogFragment).requireDialog().window!!.decorView, KeyEvent.KEYCODE_BACK)
            idleMainLooperUntil { dialog() == null }
            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }
}
