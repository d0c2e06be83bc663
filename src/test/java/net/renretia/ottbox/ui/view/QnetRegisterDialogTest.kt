/*
 * Drives QnetRegisterDialog and its QnetAdapter under Robolectric. The first two tests run inside
 * OlderAppStandIn.serving and poll with waitFor, because the provider list arrives after show
 * returns. The third points the API host system property at a port with no server and restores it
 * afterwards. The last binds one adapter holder to two items in turn and checks what the first
 * item keeps.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.widget.FrameLayout
import com.google.gson.Gson
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.ui.adapter.QnetAdapter
import common.DataStore
import common.QnetItem
import common.RegisterListener
import common.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QnetRegisterDialogTest {

    @Test
    fun theDialogListsTheStandInsProvidersAndRegistersTheTickedOnes() {
        OlderAppStandIn.serving {
            // The account is put on the DataStore singleton before the dialog is created and
            // shown.
            DataStore.getInstance().userAccount = Gson().fromJson(
                """{"user_id":"7","phone":"0900000007","email":"a@b.vn"}""", UserAccount::class.java)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var registered: Boolean? = null
            val dialog = QnetRegisterDialog.newInstance(activity, "livetv")
            // registered stays null until the listener fires, which is what the later waitFor
            // watches for.
            dialog.setOnRegisterListener(RegisterListener { registered = it })
            dialog.show(activity.fragmentManager, null)
            // The dialog fills providers some time after show, so the size can only be read after
            // this poll.
            OlderAppStandIn.waitFor { dialog.providers != null && dialog.providers.size > 0 }
            assertEquals(4, dialog.vgv_provider.adapter!!.itemCount)
            assertTrue(dialog.bt_continue.isEnabled)

            // The tick is set on the model list directly, not by clicking a row, so the continue
            // click alone has to pick it up.
            dialog.providers[1].isChecked = true
            dialog.bt_continue.performClick()
            OlderAppStandIn.waitFor { registered != null }
            assertEquals(true, registered)
            // Only index 1 was ticked, so the names joined for registration are that single
            // provider's.
            assertEquals("Thể thao", dialog.selectedProviderNames)
        }
    }

    @Test
    fun aDialogTheSystemReCreatesListsTheProvidersToo() {
        OlderAppStandIn.serving {
            val controller = Robolectric.buildActivity(Activity::class.java).setup()
            val first = QnetRegisterDialog.newInstance(controller.get(), "livetv")
            // The tag given here is how the re-created dialog is found after the activity is
            // rebuilt.
            first.show(controller.get().fragmentManager, "qnet")
            OlderAppStandIn.waitFor { first.providers != null && first.providers.size > 0 }

            // recreate tears the activity down and builds a new one, so the fragment looked up
            // next is a fresh instance that has to load its list again.
            controller.recreate()
            val dialog = controller.get().fragmentManager.findFragmentByTag("qnet") as QnetRegisterDialog
            OlderAppStandIn.waitFor { dialog.vgv_provider.adapter!!.itemCount > 0 }
            assertEquals(4, dialog.vgv_provider.adapter!!.itemCount)
        }
    }

    @Test
    fun aFailedLoadThatAnswersAfterTheDialogClosedDoesNotCrash() {
        // No server at this port: the providers' request fails, and its answer comes after the user closed the dialog.
        val host = System.setProperty("renretia.ottbox.api.host", "http://127.0.0.1:9/")
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val dialog = QnetRegisterDialog.newInstance(activity, "livetv")
            dialog.show(activity.fragmentManager, "qnet")
            // Running the pending transactions makes show and then dismiss take effect at once, so
            // the dialog is closed before the failing request can answer.
            activity.fragmentManager.executePendingTransactions()
            dialog.dismiss()
            activity.fragmentManager.executePendingTransactions()

            // The failed answer still writes its text into the closed dialog's views; the test
            // waits for that and expects the connection error string.
            OlderAppStandIn.waitFor { dialog.tv_error.text.isNotEmpty() }
            assertEquals(activity.getString(R.string.error_connection), dialog.tv_error.text.toString())
        } finally {
            // Restores the previous host, or removes the property if none was set, so later tests
            // reach the usual server.
            if (host == null) System.clearProperty("renretia.ottbox.api.host") else System.setProperty("renretia.ottbox.api.host", host)
        }
    }

    @Test
    fun aRowReboundToAnotherProviderLeavesTheFirstOneTicked() {
        val context = RuntimeEnvironment.getApplication()
        // The first item starts ticked and the second keeps QnetItem's default.
        val ticked = QnetItem().apply { isChecked = true }
        val adapter = QnetAdapter(context).apply { setItems(arrayListOf(ticked, QnetItem())) }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)

        adapter.onBindViewHolder(holder, 0)
        // Rebinding the holder to the second item must not write that item's state back into the
        // first.
        adapter.onBindViewHolder(holder, 1)
        assertTrue(ticked.isChecked)
    }
}
