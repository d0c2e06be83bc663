package com.valrato.modules.tv.features.v2.search

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The v2 search screen, as the component builds it, against the API server stand-in: a spoken query searches. */
@RunWith(RobolectricTestRunner::class)
class SearchV2FragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun aSpokenQuerySearchesAndNothingHeardShowsItsNotice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = SearchV2Fragment().apply { arguments = SearchV2FragmentArgs(pageId = "search").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            val voice = fragment.requireView().findViewById<View>(R.id.bt_voice)
            voice.performClick()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("river")) })
            idleMainLooperUntil { fragment.viewModel.searchQuery() == "river" }

            assertEquals("manual_search", fragment.viewModel.searchType())
            assertEquals("river", fragment.requireView().findViewById<TextView>(R.id.tv_search).text.toString())

            voice.performClick()
            recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
            assertEquals(fragment.getString(R.string.text_search_voice_not_data),
                fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("river", fragment.viewModel.searchQuery())
        }
    }
}
