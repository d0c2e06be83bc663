package com.valrato.modules.tv.handler

import android.os.Looper
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A phone linked by code before: the program's start joins it again over the pairing socket of the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneRepairingTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theStartJoinsThePairingSocketAndTheLinkedPhoneConnects() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000001")
        // the phone took the TV's code before (the phone is a test's own call)
        server.linkPhone("0900000001")
        server.startAtHome { host ->
            val pairing = (host.requireActivity() as IActivity).pairingServiceHandler
            val hello = """{"type":"200","senderid":"p1","sendertype":"phone","data":{"value":"Phone A"}}"""
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); server.phoneSends("0900000001", hello) }
            idleMainLooperUntil { pairing.isConnected() }

            assertEquals("Phone A", pairing.senderInfor()?.name)
        }
    }
}
