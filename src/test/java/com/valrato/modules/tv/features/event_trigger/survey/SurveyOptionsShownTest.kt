/*
 * Runs the start-up survey on a 960×540 dp landscape television configuration, driven by remote
 * keys. A phone is signed in on the local server, the program starts, and the test waits until
 * SurveyWelcomeFragment shows its start button. It checks the button's text and focus, presses
 * centre, then waits for the first question to bind both of its options. Finally it checks that
 * the two options are stacked vertically inside their list.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.view.KeyEvent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The survey triggered at the start, on a TV's screen: its start button has its word, its question its options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SurveyOptionsShownTest {
    /**
     * Each test instance gets its own server, which is stopped in stop.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // The host property is cleared when the server stops, so a later test does not pick up
        // this server's host.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theSurveysStartButtonReadsAndItsQuestionShowsItsOptions() {
        // Leaving touch mode gives focus the same behaviour as on a TV driven by a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // the catalogue's survey trigger names this phone
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000077")
        // The test runs against host only while the program started by the server is running.
        server.startProgram { host ->
            fun start() = (host.shown() as? SurveyWelcomeFragment)?.view?.findViewById<Button>(R.id.bt_control)
            // start() looks the button up again each time and is null while another screen is
            // shown.
            idleMainLooperUntil { start() != null }
            assertEquals(host.getString(R.string.ways_start), start()!!.text.toString())
            // the screen opens with no focus: the remote's first key brings it to the button
            if (!start()!!.isFocused) pressKey(start()!!, KeyEvent.KEYCODE_DPAD_DOWN)
            assertTrue(start()!!.isFocused)

            pressKey(start()!!, KeyEvent.KEYCODE_DPAD_CENTER)
            val options = { (host.shown() as? SurveyQuestionFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_question)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.vgv_option) }
            // The wait ends only once the second option's holder exists, meaning both options are
            // bound.
            idleMainLooperUntil { options()?.findViewHolderForAdapterPosition(1) != null }
            // both options of the question are drawn, one below the other
            val first = options()!!.findViewHolderForAdapterPosition(0)!!.itemView
            val second = options()!!.findViewHolderForAdapterPosition(1)!!.itemView
            // The first option has a real height, the second starts at or below the first's
            // bottom, and the second ends within the list's height.
            assertTrue(first.height > 0 && second.top >= first.bottom && second.bottom <= options()!!.height)
        }
    }
}
