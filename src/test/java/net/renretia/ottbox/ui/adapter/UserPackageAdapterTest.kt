/*
 * Gives UserPackageAdapter one package type and two subscriptions to it, one expiring in 2999 and
 * one in 2001, and binds a holder to each. The first row takes its name from the type whose id
 * matches packageId. It shows the type in capitals and the expiry after "Thời hạn: ". The second
 * row shows the expired message instead of the date.
 */
package net.renretia.ottbox.ui.adapter

import android.widget.FrameLayout
import com.google.gson.Gson
import common.CategoryInfo
import common.PackageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPackageAdapterTest {

    @Test
    fun aSubscriptionRowTakesItsPackageNameAndShowsWhetherItHasExpired() {
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val types = arrayListOf(gson.fromJson("""{"id":"7","name":"Gói VIP"}""", PackageType::class.java))
        val subscriptions = arrayListOf(
            gson.fromJson("""{"packageId":"7","type":"vip","expiryDate":"2999-01-01 00:00:00"}""", CategoryInfo::class.java),
            gson.fromJson("""{"packageId":"7","type":"vip","expiryDate":"2001-01-01 00:00:00"}""", CategoryInfo::class.java))
        val adapter = UserPackageAdapter(context)
        adapter.setData(types, subscriptions)
        // One holder is rebound for both rows, so the expired text has to replace the dated text
        // left by the first bind.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as UserPackageAdapter.UserPackageViewHolder

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Gói VIP", holder.tv_name_package.text.toString())
        assertEquals("VIP", holder.tv_package_type.text.toString())
        assertEquals("Thời hạn: 2999-01-01 00:00:00", holder.tv_date_expired_package.text.toString())

        adapter.onBindViewHolder(holder, 1)
        assertEquals(context.getString(net.renretia.ottbox.R.string.text_message_expired), holder.tv_date_expired_package.text.toString())
    }
}
