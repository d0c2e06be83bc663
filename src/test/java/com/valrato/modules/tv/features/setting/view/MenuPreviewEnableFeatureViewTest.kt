/*
 * Binds two Menu.Infor values into one MenuPreviewEnableFeatureView, one after the other, and
 * checks the title and subtitle views after each bind.
 */
package com.valrato.modules.tv.features.setting.view

import android.view.View
import com.valrato.modules.tv.features.setting.model.Menu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A settings preview row shows what its Infor holds and hides an empty title, also when rebound. */
@RunWith(RobolectricTestRunner::class)
class MenuPreviewEnableFeatureViewTest {

    @Test
    fun aRowRenderedAgainDropsTheTitleItNoLongerHas() {
        val row = MenuPreviewEnableFeatureView(RuntimeEnvironment.getApplication())
        // A title of IPTV with the subtitle On leaves the title view visible and showing IPTV.
        row.bindInfor(Menu.Infor(id = "SETTING_ID_IPTV_MODE", title = "IPTV", subTitle = "On",
            typeInList = Menu.Infor.TypeInList.PreviewEnableFeature))
        assertEquals("IPTV", row.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, row.binding.tvTitle.visibility)

        // The second Infor has no title and no typeInList. The title view must leave VISIBLE,
        // which either GONE or INVISIBLE satisfies, while the subtitle shows the new text.
        row.bindInfor(Menu.Infor(id = "SETTING_ID_NO_DATA_OR_ANY_ERRORS", subTitle = "Press OK to retry"))
        assertNotEquals(View.VISIBLE, row.binding.tvTitle.visibility)
        assertEquals("Press OK to retry", row.binding.tvSubTitle.text.toString())
    }
}
