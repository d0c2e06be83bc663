/*
 * Checks what the voice search dialog sends back through the fragment result API when recognition
 * ends in an error. A fake recognizer from Robolectric fires the callbacks, and each result bundle
 * is collected in order.
 */
package com.renretia.shop.ui.searchActivity

import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class SearchVoiceFragmentTest {

    /**
     * Shows a new dialog and idles so that its recognizer is created before the test fetches the
     * latest one. A new listener for the same key replaces the old one, so results from both
     * rounds land in the one list.
     */
    private fun listen(activity: FragmentActivity, results: MutableList<Bundle>) {
        SearchVoiceFragment(isFromFragment = false).show(activity.supportFragmentManager, "voice")
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.setFragmentResultListener(SearchVoiceFragment.SEARCH_VOICE_REQUEST_KEY, activity) { _, bundle ->
            results.add(bundle)
        }
    }

    @Test
    fun anErrorDeliversTheHeardTextOrElseItsMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()

        listen(activity, results)
        // Nothing was heard before this error, so the bundle carries only the error's message.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        ShadowLooper.idleMainLooper()

        listen(activity, results)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("xin chao"))
        })
        // Text heard in partial results before the error is sent as data, and no message key is
        // added.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        ShadowLooper.idleMainLooper()

        assertEquals("No match found", results[0].getString(SearchVoiceFragment.SEARCH_VOICE_MESSAGE_KEY))
        assertEquals("xin chao", results[1].getString(SearchVoiceFragment.SEARCH_VOICE_DATA_KEY))
        assertFalse(results[1].containsKey(SearchVoiceFragment.SEARCH_VOICE_MESSAGE_KEY))
    }
}
