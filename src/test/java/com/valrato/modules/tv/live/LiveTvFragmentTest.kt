package com.valrato.modules.tv.live

import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.apistub.signIn
import com.valrato.modules.chatstub.ChatServer
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.dialog.WarningRequiredVipDialog
import com.valrato.modules.tv.features.chat.adapter.MessageAdapter
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.live.adapter.ChannelAdapter
import com.valrato.modules.tv.live.view.ChannelView
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.SharedPreferences
import io.socket.client.IO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schedule.FocusCallback

/**
 * The live TV screen, opened as the home opens it (the program starts, reaches the home, and the home's block action
 * opens it), against the API server stand-in: its channel view, schedule, timeshift, package refusal and live chat.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the program and, once the home shows, opens live TV with [live] as the home's block does, or with none by a
     * click on the first channel of the home's Live TV row.
     */
    private fun showLiveTv(live: NavDirections? = WelcomeNavDirections.actionGlobalToLive(id = "c-news"), check: (LiveTvFragment, ChannelView) -> Unit) {
        server.startAtHome { host ->
            fun shown() = host.childFragmentManager.primaryNavigationFragment
            if (live == null) host.clickHomeItem("home-live") else shown()!!.findNavController().navigateSafe(live)
            idleMainLooperUntil { (shown() as? LiveTvFragment)?.channelView?.visibility == View.VISIBLE }
            val fragment = shown() as LiveTvFragment
            check(fragment, fragment.channelView!!)
        }
    }

    private fun channelsShown(view: ChannelView) =
        (view.findViewById<View>(R.id.hgv_channel_group) as androidx.recyclerview.widget.RecyclerView).adapter
            .let { it as ChannelAdapter }.data().map { it.id }.filter { it != "FakeId" }

    @Test
    fun theArgumentsChannelPlaysAndTheChannelViewShowsTheGroupsAndChannels() {
        showLiveTv { fragment, view ->
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            assertTrue(fragment.player.url().endsWith("/media/tone-659.wav"))
            assertEquals(listOf("c-news", "c-sport"), fragment.tvData.channels.map { it.id })
            assertEquals(listOf("c-sport"), fragment.tvData.recommendChannels.map { it.id })
            assertEquals(listOf("all", "g-news", "g-sport", "schedule"), view.menuNavigator().menuAdapter.data().map { it.id })
            idleMainLooperUntil { channelsShown(view).isNotEmpty() }
            assertEquals(listOf("c-news", "c-sport"), channelsShown(view))

            // A group keeps its own channels.
            view.menuNavigator().onMenuItemClicked(2)
            idleMainLooperUntil { channelsShown(view) == listOf("c-sport") }

            // Sport Plus needs a package this user lacks: its detail comes, its stream is refused, News One plays on.
            fragment.startChannel(fragment.tvData.channels[1])
            idleMainLooperUntil { fragment.getLiveTvViewModel().uiState.value.tvChannelStreamUiState?.isRequiredVip == true }
            assertEquals("c-sport", LiveTvFragment.currentChannelDetail?.id)
            assertTrue(fragment.player.url().endsWith("/media/tone-659.wav"))
        }
    }

    @Test
    fun aChannelChosenInTheListPlaysFullScreenWithItsControlsAndBackOnItShowsTheListAgain() {
        showLiveTv { fragment, view ->
            val grid = view.findViewById<RecyclerView>(R.id.hgv_channel_group)
            idleMainLooperUntil { grid.findViewHolderForAdapterPosition(0) != null }
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val playerView = fragment.binding!!.epvPlayer
            assertTrue(playerView.isFullScreen && playerView.isShowPlayerControlView() && view.visibility == View.GONE)

            // the remote's keys, as the activity hands them on: BACK hides the controls, OK shows them, BACK once they are
            // hidden shows the list
            fun press(key: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { fragment.requireActivity().dispatchKeyEvent(KeyEvent(it, key)) }
            press(KeyEvent.KEYCODE_BACK)
            assertFalse(playerView.isShowPlayerControlView())
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(playerView.isShowPlayerControlView())
            press(KeyEvent.KEYCODE_BACK)
            press(KeyEvent.KEYCODE_BACK)
            assertTrue(!playerView.isFullScreen && view.visibility == View.VISIBLE)
            assertEquals(R.id.liveTvFragment, fragment.findNavController().currentDestination?.id)
        }
    }

    @Test
    fun aPastProgrammeChosenInTheScheduleOfItsDayPlaysItsTimeshiftStream() {
        showLiveTv { fragment, view ->
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            view.menuNavigator().onMenuItemClicked(3)
            val schedule = view.scheduleView()!!
            val programmes = schedule.getScheduleNavigator().adapter()
            // The 15th: its news programmes have ended, and News One keeps a day of timeshift.
            FocusCallback(schedule, 1).invoke(0)
            val grid = schedule.requireBinding().vgvSchedule
            fun firstRow() = grid.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { programmes.item(0)?.id == "s-news-1" }
            idleMainLooperUntil { firstRow() != null }

            firstRow()!!.performClick()
            idleMainLooperUntil { fragment.player.url().endsWith("?schedule=s-news-1") }
            assertTrue(fragment.player.url().endsWith("/media/tone-659.wav?schedule=s-news-1"))
            assertEquals(0, programmes.selectedIndex)
        }
    }

    @Test
    fun anUnpaidPackagesChannelShowsThePackagesWarningWhichLeadsOnToItsPayment() {
        showLiveTv(WelcomeNavDirections.actionGlobalToLive(id = "c-sport")) { fragment, _ ->
            val navController = fragment.findNavController()
            idleMainLooperUntil { navController.currentDestination?.id == R.id.warningRequiredVipDialog }
            val warning = fragment.parentFragmentManager.fragments.filterIsInstance<WarningRequiredVipDialog>().single()
            idleMainLooperUntil { warning.view != null }

            warning.requireView().findViewById<View>(R.id.bt_positive).performClick()
            idleMainLooperUntil { navController.currentDestination?.id == R.id.paymentFlowFragment }
            assertEquals(R.id.paymentFlowFragment, navController.currentDestination?.id)
            assertEquals("vip", navController.currentBackStackEntry?.arguments?.getString("packageId"))
        }
    }

    @Test
    fun aHomeChannelWithAChatRoomShowsTheMessagesSentToTheRoom() {
        val chat = ChatServer().start(0)
        System.setProperty("valrato.chat.host", chat.url())
        // The chat logs in with the signed-in user's token.
        server.signIn(SharedPreferences(app, AppModule.bindPlatformForTear(AppModule.providePlatformConfig())))
        // Another viewer is in the room before the screen opens: on a websocket from the start (a move from polling to the
        // websocket can stall in a busy JVM, holding back what the viewer sends)
        val viewer = IO.socket(chat.url(), IO.Options().apply { path = "/chat-rcon"; forceNew = true; transports = arrayOf("websocket") })
        val viewerJoined = java.util.concurrent.CountDownLatch(1)
        viewer.on("room") { viewerJoined.countDown() }
        // as the app's chat client: it joins once its login is answered
        viewer.on("login") { viewer.emit("join", "event_h-news") }
        viewer.connect()
        viewer.emit("login", "viewer-token")
        try {
            assertTrue(viewerJoined.await(30, java.util.concurrent.TimeUnit.SECONDS))
            // News One, the home's first channel, has the chat room h-news
            showLiveTv(null) { fragment, _ ->
                val messages = fragment.liveChatView!!.findViewById<RecyclerView>(R.id.vgv_message).adapter as MessageAdapter
                // The room's welcome shows once the screen has joined it.
                idleMainLooperUntil { messages.data().isNotEmpty() }

                // The other viewer writes three times: each message shows, one under another.
                val said = listOf("What a goal", "Offside?", "It counts")
                said.forEach { viewer.emit("chat", JSONObject().put("message", it).put("sender", JSONObject().put("name", "Minh"))) }
                idleMainLooperUntil { messages.data().count { it.message in said } == 3 }
                assertEquals("Minh", messages.data().first().sender?.name)
                assertEquals(View.VISIBLE, fragment.liveChatView!!.visibility)
                val list = fragment.liveChatView!!.findViewById<RecyclerView>(R.id.vgv_message)
                val rows = { (0..2).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { row -> row.isShown } } }
                idleMainLooperUntil { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); rows().size == 3 }
                assertTrue(rows().joinToString { "${it.top}-${it.bottom}" }, rows().size == 3 && rows().zipWithNext().all { (newer, older) -> older.bottom <= newer.top })
            }
        } finally {
            viewer.close()
            System.clearProperty("valrato.chat.host")
            chat.stop()
        }
    }

    @Test
    fun theScheduleShowsTheDaysAndAChannelsProgrammesOrItsErrorWhenADayHasNone() {
        showLiveTv { _, view ->
            view.menuNavigator().onMenuItemClicked(3)
            val schedule = view.scheduleView()!!
            val programmes = schedule.getScheduleNavigator().adapter()
            idleMainLooperUntil { programmes.size() > 0 }
            assertEquals(View.VISIBLE, schedule.visibility)
            assertEquals(listOf("15/12", "16/12"), schedule.getDateNavigator().adapter().data().map { it.label })
            assertTrue(programmes.data().all { it.id.startsWith("s-news") })

            // Sport Plus has nothing on the 16th: the message shows in place of the list.
            schedule.requireBinding().vgvChannel.selectedPosition = 1
            FocusCallback(schedule, 1).invoke(1)
            idleMainLooperUntil { schedule.requireBinding().tvDesAction.visibility == View.VISIBLE }
            assertEquals(0, programmes.size())
            assertEquals(View.GONE, schedule.requireBinding().vgvSchedule.visibility)
        }
    }

    @Test
    fun thePingsShowIpActionShowsTheIpAndUserOverThePlayingChannelUntilItsTimeout() {
        showLiveTv { fragment, _ ->
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            kotlinx.coroutines.runBlocking { showIpInfoText(fragment, "203.0.113.7", 15, 50, 50) }
            val overlay = fragment.ipInfoView!!
            assertEquals(View.VISIBLE, overlay.visibility)
            assertEquals("203.0.113.7 - ${fragment.sharedPreferences.userId()}", overlay.text.toString())
            // shown at once with its right edge in the middle of the screen, laid out or not yet
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            assertEquals(fragment.resources.displayMetrics.widthPixels / 2f, overlay.x + overlay.width, 2f)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(14, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue(overlay.visibility != View.VISIBLE)
        }
    }

    @Test
    fun aPairedSendersStatusRequestIsAnsweredWithThePlayingChannel() {
        showLiveTv { fragment, _ ->
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            val sent = mutableListOf<String>()
            val socket = object : okhttp3.WebSocket {
                override fun request() = okhttp3.Request.Builder().url("http://localhost/").build()
                override fun queueSize() = 0L
                override fun send(text: String) = sent.add(text)
                override fun send(bytes: okio.ByteString) = true
                override fun close(code: Int, reason: String?) = true
                override fun cancel() {}
            }
            val pairing = fragment.pairingServiceHandler
            // The sender's socket, as the pairing service's start opens it.
            pairing.javaClass.getDeclaredField("webSocket").apply { isAccessible = true }.set(pairing, socket)
            pairing.onMessage(socket, """{"type":"200","senderid":"s1","sendertype":"phone","data":{"value":"Phone A"}}""")
            pairing.onMessage(socket, """{"type":"208","senderid":"s1"}""")
            idleMainLooperUntil { sent.any { it.contains("\"type\":\"208\"") } }
            val status = org.json.JSONObject(sent.last { it.contains("\"type\":\"208\"") }).getJSONObject("data")
            assertEquals("c-news", status.getString("id"))
            assertEquals("livetv", status.getString("type"))
        }
    }

    @Test
    fun afterASignInOnTheLoginScreenThePlayingChannelsCcuPingReachesTheBroker() {
        // a TV of its own: the broker takes one connection per client id (platform and device), and the other tests
        // in this JVM leave the app's MQTT clients of the stand-in TV reconnecting, which would push this one off
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "ccu${System.nanoTime()}")
        // the broker on this machine (.ci/run starts it; -Dmqtt.uri points elsewhere), as the CCU server listens to it
        val pings = java.util.concurrent.LinkedBlockingQueue<String>()
        // the pings of sessions begun in this test (a session is its start's time): an earlier test's player sends its
        // stop once its screen has closed, and it may come now
        val since = System.currentTimeMillis()
        val listener = org.eclipse.paho.client.mqttv3.MqttClient(System.getProperty("mqtt.uri") ?: "tcp://127.0.0.1:1883",
            "ccu-server-${java.util.UUID.randomUUID()}", org.eclipse.paho.client.mqttv3.persist.MemoryPersistence()).apply {
            connect()
            subscribe("pingccu/#") { topic, message ->
                val ping = String(message.payload)
                if ((Regex("\"session_id\":\"(\\d+)\"").find(ping)?.groupValues?.get(1)?.toLong() ?: 0) >= since) pings.add("$topic $ping")
            }
        }
        val preferences = SharedPreferences(app, com.valrato.modules.tv.di.AppModule.bindPlatformForTear(com.valrato.modules.tv.di.AppModule.providePlatformConfig()))
        try {
            server.startAtHome { host ->
                // signed in through the login screen's code: the login asks the MQTT settings and connects
                (host.childFragmentManager.primaryNavigationFragment as com.valrato.modules.tv.handler.NavigationFragment)
                    .navigateToLogin(loginInputPhoneMode = false)
                val code = { host.childFragmentManager.primaryNavigationFragment?.view?.let { v -> listOf(R.id.tv_login_code_1, R.id.tv_login_code_2,
                    R.id.tv_login_code_3, R.id.tv_login_code_4, R.id.tv_login_code_5, R.id.tv_login_code_6)
                    .joinToString("") { v.findViewById<android.widget.TextView>(it)?.text ?: "" } }.orEmpty() }
                idleMainLooperUntil { code().length == 6 }
                server.approveQuickLogin(code(), "0901234572")
                com.google.firebase.firestore.FirebaseFirestore.getInstance().document("notification/general/${code()}/${code()}").set(mapOf("login_key" to code()))
                // the app's MQTT client, as the login left it: connected to the broker and subscribed
                val mqtt = ((app as net.renretia.ottbox.AndroidTvApplication).generatedComponent()
                    as net.renretia.ottbox.DaggerAndroidTvApplication_HiltComponents_SingletonC.SingletonCImpl).pingCCUProxy()
                idleMainLooperUntil { preferences.userLogin() && mqtt.isConnected() && mqtt.isSubscribed() }

                host.navController.navigate(com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToLive("c-news"))
                // the player's clock runs, so its stream gets ready
                val deadline = System.currentTimeMillis() + 40_000
                while (pings.isEmpty() && System.currentTimeMillis() < deadline) {
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                    Thread.sleep(5)
                }

                // the player's start, on the channel's CCU topic, naming the channel
                assertTrue(pings.toString(), pings.peek()?.let { it.startsWith("pingccu/livetv/c-news ") && it.contains("\"action\":\"start\"") } == true)
                assertTrue(pings.peek()!!.contains("\"item_id\":\"c-news\""))
            }
        } finally {
            listener.disconnect()
        }
    }
}
