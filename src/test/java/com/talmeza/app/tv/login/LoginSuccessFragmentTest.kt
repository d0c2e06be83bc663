/*
 * Checks that LoginSuccessFragment shows, in tv_des, the text it is given under the
 * "DescriptionLoginSuccess" argument.
 */
package com.talmeza.app.tv.login

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.talmeza.app.tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginSuccessFragmentTest {

    @Test
    fun showsTheDescriptionItIsOpenedWith() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The arguments are set before the fragment is added, so they are present when its view is
        // created.
        val fragment = LoginSuccessFragment().apply { arguments = bundleOf("DescriptionLoginSuccess" to "Signed in on this TV") }
        // commitNow adds the fragment into the activity's content area synchronously, so its view
        // exists on return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs any work posted while the view was created before the text is read.
        ShadowLooper.idleMainLooper()

        assertEquals("Signed in on this TV", fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_des).text.toString())
    }
}
