/*
 * Answers the start-up survey by clicking rather than by keys, from the welcome screen through the
 * question and final screens back to the home. The local server records each survey submission,
 * and the test checks that exactly one arrived with the chosen option. The phone signed in
 * beforehand is the one the server's survey trigger applies to.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The welcome screen's event trigger for a survey, from the program's start, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SurveyScreensTest {
    /**
     * Each test instance gets its own server, which is stopped in stop.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Clears the host property together with stopping the server.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theSurveyTriggeredForTheUserIsAnsweredOnItsQuestionScreen() {
        val context = RuntimeEnvironment.getApplication()
        // the catalogue's survey trigger names this phone
        server.signIn(SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000077")
        server.startProgram { host ->
            val shown = { host.shown() }
            idleMainLooperUntil { shown() is SurveyWelcomeFragment }
            shown()!!.requireView().findViewById<View>(R.id.bt_control).performClick()
            // The option list is the first question's vgv_option inside hgv_question; it stays
            // null until SurveyQuestionFragment is shown.
            val options = { (shown() as? SurveyQuestionFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_question)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.vgv_option) }
            idleMainLooperUntil { options()?.findViewHolderForAdapterPosition(0) != null }
            // Clicking the first option selects o-1, the response the assertion expects.
            options()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shown()!!.requireView().findViewById<View>(R.id.bt_continue).performClick()
            idleMainLooperUntil { shown() is SurveyFinalFragment }
            shown()!!.requireView().findViewById<View>(R.id.bt_control).performClick()
            // The wait requires both the recorded answer and the home screen, so neither the
            // request nor the navigation can still be pending when the assertions run.
            idleMainLooperUntil { server.surveyAnswers().isNotEmpty() && shown() is NavigationFragment }

            // single() fails on zero or several submissions. Dropping the "others" key leaves only
            // question_id and response to compare.
            assertEquals(listOf(mapOf("question_id" to "q-1", "response" to listOf("o-1"))),
                (server.surveyAnswers().single()["answers"] as List<*>).map { (it as Map<*, *>).filterKeys { k -> k != "others" } })
            // sent, the survey is over: the welcome goes on to the home
            assertTrue(shown() is NavigationFragment)
        }
    }
}
