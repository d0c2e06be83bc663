/*
 * Swaps a box platform into the app's Hilt singleton component, starts the program, and checks
 * that PackageMonitorService is started and that a package-added broadcast sets the refresh flag.
 * A second test checks that starting the service twice leaves one PackageReceiver registered.
 */
package com.valrato.modules.tv

import android.content.Intent
import android.net.Uri
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformFactory
import net.renretia.ottbox.AndroidTvApplication
import net.renretia.ottbox.DaggerAndroidTvApplication_HiltComponents_SingletonC.SingletonCImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The package monitor a box's program starts: an install marks the app lists for their refresh. */
@RunWith(RobolectricTestRunner::class)
class PackageMonitorServiceTest {

    @Test
    fun aBoxsProgramStartsTheMonitorAndAnInstallMarksTheAppListsForRefresh() {
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication
        // Casting to the generated SingletonCImpl exposes its providers, so the platform can be
        // replaced.
        val singleton = app.generatedComponent() as SingletonCImpl
        // this build's device type is a smart TV (AppModule): the component is given a box, as a box build's
        val box = PlatformFactory.getInstance(Platform.Type.BOX_2019, singleton.platformConfig.get())
        // This is replaced before startProgram, so the program's start sees the box platform.
        singleton.platform = dagger.internal.Provider { box }
        val server = ApiServer().start(0)
        try {
            server.startProgram {
                // Robolectric only records the start; the intent is read back here and the service
                // is run by hand below.
                val started = shadowOf(app).nextStartedService
                assertEquals(PackageMonitorService::class.java.name, started.component?.className)
                // a foreground service of a declared type, as SDK 34 asks of startForeground
                assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
                    app.packageManager.getServiceInfo(started.component!!, 0).foregroundServiceType)
                // Runs create and then a start command with start id 1. The flag must still be
                // false, since no package event has come yet.
                Robolectric.buildService(PackageMonitorService::class.java, started).create().startCommand(0, 1)
                val preferences = singleton.sharedPreferences.get()
                assertFalse(preferences.shouldRefreshListApp())

                // A package: URI is the data ACTION_PACKAGE_ADDED broadcasts carry, and the looper
                // is pumped until the receiver has set the flag.
                app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")))
                idleMainLooperUntil { preferences.shouldRefreshListApp() }
                assertTrue(preferences.shouldRefreshListApp())
            }
        } finally {
            System.clearProperty("valrato.api.host")
            server.stop()
        }
    }

    @Test
    fun aSecondStartLeavesOneReceiverOfPackageEvents() {
        // Two start commands, with start ids 1 and 2, go to one service instance. Counting across
        // every registered receiver must give one, so the second start must not register another
        // PackageReceiver.
        Robolectric.buildService(PackageMonitorService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .count { it.broadcastReceiver is PackageMonitorService.PackageReceiver })
    }
}
