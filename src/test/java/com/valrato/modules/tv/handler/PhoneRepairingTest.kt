package com.valrato.modules.tv.handler

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.util.fplay.SharedPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A phone linked by code before: the program's start joins it again over the pairing socket of the API server stand-in, where the phone is the test's own client. */
@RunWith(RobolectricTestRunner::class)
class PhoneRepairingTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    /** Starts the program at the home for the user whose phone took the TV's code before, and hands the home and the phone's socket, once the phone is connected, to check. */
    private fun linkedPhone(check: (NavHostFragment, WebSocket) -> Unit) {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000001")
        server.linkPhone("0900000001")
        server.startAtHome { host ->
            val pairing = (host.requireActivity() as IActivity).pairingServiceHandler
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); server.pairingRoom("0900000001") != null }
            val phone = OkHttpClient().newWebSocket(Request.Builder().url(server.pairingRoom("0900000001")!!).build(), object : WebSocketListener() {})
            phone.send("""{"type":"200","senderid":"p1","sendertype":"phone","data":{"value":"Phone A"}}""")
            idleMainLooperUntil { pairing.isConnected() }

            assertEquals("Phone A", pairing.senderInfor()?.name)
            check(host, phone)
        }
    }

    @Test
    fun theStartJoinsThePairingSocketAndTheLinkedPhoneConnects() = linkedPhone { _, _ -> }

    @Test
    fun aLinkedPhonesLinkToAVodOpensThatVod() = linkedPhone { host, phone ->
        phone.send("""{"type":"207","senderid":"p1","sendertype":"phone","data":{"deeplink":"https://tvapp.example/xem-video/playing-v-river","id":"v-river","type":"vod"}}""")
        idleMainLooperUntil { host.navController.currentDestination?.id == R.id.vodDetailFragment }
        assertEquals("v-river", host.navController.currentBackStackEntry?.arguments?.getString("id"))
    }
}
