/*
 * Puts a user into the shared account directly, opens the Qnet screen, picks the second TV type
 * from the provider dialog and saves it. The test waits for packageTypes to load before opening
 * the picker, finds the dialog's ListView by walking its view tree, and checks that the button
 * takes the picked name and that saving shows the saved toast. The account is reset at the end
 * since the DataStore instance is shared.
 */
package net.renretia.ottbox.ui.activity

import android.widget.Button
import android.widget.ListView
import com.google.gson.Gson
import common.DataStore
import common.UserAccount
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginQnetActivityTest {

    @Test
    fun aTvTypePickedFromTheQnetProvidersIsSavedForTheUser() = OlderAppStandIn.serving {
        DataStore.getInstance().userAccount = Gson().fromJson("""{"user_id":"7","phone":"0900000007","display_name":"An"}""",
            UserAccount::class.java)
        val activity = Robolectric.buildActivity(LoginQnetActivity::class.java).setup().get()
        OlderAppStandIn.waitFor { activity.packageTypes != null }

        val type = activity.findViewById<Button>(R.id.loginqnet_button_packageType)
        type.performClick()
        val list = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // getView builds a row only to pass as the clicked view; position and id 1 select the
        // second provider, which is expected to read Thể thao.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        assertEquals("Thể thao", type.text.toString())

        activity.findViewById<Button>(R.id.loginqnet_button_save).performClick()
        OlderAppStandIn.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.lbl_qnet_saved), ShadowToast.getTextOfLatestToast())
        DataStore.getInstance().userAccount = UserAccount()
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree holds none.
     */
    private fun findList(view: android.view.View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
