/*
 * Shows the people dialog for p-lan inside the welcome activity and checks that the person's name
 * and description reach the views, and that the view model's state holds the block served for that
 * person.
 */
package com.valrato.modules.tv.vod

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VOD detail's people dialog, as the component builds it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VodPeopleDialogTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun thePersonsPageShowsTheirNameAndDescriptionWithABlockOfTheirVods() {
        val dialog = VodPeopleDialog().apply { arguments = VodPeopleDialogArgs(id = "p-lan").toBundle() }
        server.showInWelcomeActivity(dialog) { fragment ->
            val title = fragment.requireView().findViewById<TextView>(R.id.tv_title)
            // The title fills in asynchronously, so the test waits for the expected name before
            // checking the description.
            idleMainLooperUntil { title.text.toString() == "Lan Tran" }
            assertEquals("Lan Tran", title.text.toString())
            assertEquals("An actress of river and garden stories.", fragment.requireView().findViewById<TextView>(R.id.tv_des).text.toString())
            // ViewModelProvider with the fragment as owner returns the dialog's own view model,
            // whose current state holds the loaded info; the block id is people- followed by the
            // person's id.
            val info = ViewModelProvider(fragment)[VodDetailViewModel::class.java].uiState.value.vodPeopleInfoUiState!!.peopleInfo!!
            assertEquals(listOf("people-p-lan"), info.blocks.map { it.id })
        }
    }
}
