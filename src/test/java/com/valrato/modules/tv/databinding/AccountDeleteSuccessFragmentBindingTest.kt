/*
 * Checks the generated view binding for the account-delete-success layout. inflate must link each
 * field to the view with the matching id, and the included loading layout is exposed as a nested
 * binding. bind must fail with a NullPointerException that names the missing id. A third test pins
 * several generated resource ids to fixed integers.
 */
package com.valrato.modules.tv.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrato.modules.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountDeleteSuccessFragmentBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatesItsLayoutAndBindsEveryViewWithTheIncludedLoadingBinding() {
        // With attachToRoot false, the FrameLayout only supplies layout params; the inflated root
        // is not added to it.
        val binding = AccountDeleteSuccessFragmentBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        assertSame(binding.btPositive, binding.root.findViewById(R.id.bt_positive))
        assertSame(binding.tvMessage, binding.root.findViewById(R.id.tv_message))
        assertSame(binding.tvTitle, binding.root.findViewById(R.id.tv_title))
        // The include is exposed as a nested binding, and its root carries the include's id,
        // pb_loading.
        assertSame(binding.pbLoading.root, binding.root.findViewById(R.id.pb_loading))
    }

    @Test
    fun bindReportsTheFirstMissingViewByName() {
        val root = AccountDeleteSuccessFragmentBinding.inflate(LayoutInflater.from(context)).root
        // tv_message is removed from the inflated tree, so bind cannot find it and reports it with
        // its full resource name, package:id/name.
        root.removeView(root.findViewById(R.id.tv_message))

        val error = assertThrows(NullPointerException::class.java) { AccountDeleteSuccessFragmentBinding.bind(root) }
        assertEquals("Missing required view with ID: com.valrato.modules.tv:id/tv_message", error.message)
    }

    @Test
    fun resourcesTheCodeWritesAsNumbersKeepTheirValues() {
        // Any resource change that shifts these generated ids fails here, flagging places that
        // hold the number rather than the R field.
        assertEquals(2131427864, R.id.bt_turn_off_subscription)
        assertEquals(2131428206, R.id.event_detail_nav)
        assertEquals(2131624189, R.layout.event_fragment_player)
        assertEquals(2131953003, R.string.event_notification_title)
        assertEquals(2131231637, R.drawable.ic_event_watching)
    }
}
