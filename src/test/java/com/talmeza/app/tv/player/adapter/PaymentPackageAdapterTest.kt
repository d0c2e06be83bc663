/*
 * Checks PaymentPackageAdapter given the packages the user already holds. The "vip" package, whose
 * id matches the held package's type, shows its name through text_package_with_args and hides the
 * clock. "sport" shows its plain name and the clock.
 */
package com.talmeza.app.tv.player.adapter

import android.view.View
import android.widget.FrameLayout
import com.talmeza.app.tv.R
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentPackageAdapterTest {

    @Test
    fun aPackageTheUserHoldsShowsItsExpiryAndTheOthersTheClock() {
        val context = RuntimeEnvironment.getApplication()
        // Its type "vip" equals the first package's id, which is what marks that package as held
        // in this test.
        val held = PackageUser(id = "p1", type = "vip", dateLeft = 3, expired = "2026-03-05T00:00:00+0000")
        val adapter = PaymentPackageAdapter(context, listOf(held))
        adapter.submitData(listOf(PaymentPackage(id = "vip", name = "VIP"), PaymentPackage(id = "sport", name = "Sport")))

        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }

        // Only the start of the text is compared, because the rest of the name text depends on the
        // expiry.
        assertTrue(rows[0].nameView.text.toString().startsWith(context.getString(R.string.text_package_with_args, "VIP", "")))
        assertEquals(View.GONE, rows[0].clockView.visibility)
        assertEquals("Sport", rows[1].nameView.text.toString())
        // A package the user does not hold keeps the clock visible.
        assertEquals(View.VISIBLE, rows[1].clockView.visibility)
    }
}
