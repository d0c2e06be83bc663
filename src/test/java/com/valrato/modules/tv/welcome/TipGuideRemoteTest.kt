package com.valrato.modules.tv.welcome

import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

/** The remote's key into the focused window that holds view (an activity's or a dialog's), as the system hands it. */
fun pressKey(view: View, key: Int) {
    val root = view.rootView.viewRootImpl
    Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
    shadowOf(Looper.getMainLooper()).idle()
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchInputEvent(KeyEvent(it, key)) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The remote's key into the window of [root], whose focus the test gave, then half a second of TV time for the screen's timers. */
fun pressKeyAndLetTimePass(root: View, key: Int) {
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.viewRootImpl.dispatchInputEvent(KeyEvent(it, key)) }
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
}

/** The welcome's tips on a TV's screen, from the program's first start, left with the remote. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class TipGuideRemoteTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theTipsButtonIsOnTheScreenAndOkOnItLeavesTheTips() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val catalogue = server.catalogue()
        ((catalogue["general_info"] as MutableMap<String, Any?>)["tips"] as MutableMap<String, Any?>)["data"] =
            listOf("%BASE%/tips/remote.png", "%BASE%/tips/menu.png")
        server.startProgram { host ->
            fun next() = (host.shown() as? TipGuideFragment)?.view?.findViewById<Button>(R.id.bt_continue)
            idleMainLooperUntil { next()?.isFocused == true && next()!!.height > 0 }
            // the button shows whole on the screen, over the full-screen tip
            val shown = Rect()
            assertTrue(next()!!.getGlobalVisibleRect(shown) && shown.height() == next()!!.height)

            pressKey(next()!!, KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(host.getString(R.string.text_tip_guide_finish), next()!!.text.toString())
            pressKey(next()!!, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is NavigationFragment }
            assertTrue(host.shown() is NavigationFragment)
        }
    }
}
