/*
 * Creates a profile tile holder straight from MenuAdapter, with a bare FrameLayout as parent and
 * the view type given as an enum ordinal. It binds a profile with every flag set, then an add tile
 * into the same holder, and reads the visibility of the three mark icons after each bind.
 */
package com.valrato.modules.tv.features.setting.adapter

import android.view.View
import android.widget.FrameLayout
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.user_profile.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings profile tile marks the active, kids and PIN profiles, and a recycled tile drops the marks. */
@RunWith(RobolectricTestRunner::class)
class MenuAdapterTest {
    @Test
    fun aProfileTileShowsItsMarksAndARecycledOneLosesThem() {
        val adapter = MenuAdapter()
        // The view type is FocusableUserProfile's ordinal, and the cast expects that type to
        // produce a SettingUserProfileViewHolder.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()),
            Menu.Infor.TypeInList.FocusableUserProfile.ordinal) as MenuAdapter.SettingUserProfileViewHolder
        fun marks() = holder.binding.run { listOf(ivActive.visibility, ivKid.visibility, ivLock.visibility) }

        // With selected, isCustom and isLock all true, all three marks are expected to be visible.
        holder.bindInfor(Menu.Infor(id = "p1", title = "Kid", typeInList = Menu.Infor.TypeInList.FocusableUserProfile,
            objectToConvert = UserProfile(id = "p1", selected = true, isCustom = true, isLock = true)))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), marks())

        // Binding into the same holder with no objectToConvert must leave every mark not visible.
        // The marks are compared as booleans, so both GONE and INVISIBLE pass.
        holder.bindInfor(Menu.Infor(id = "add", typeInList = Menu.Infor.TypeInList.FocusableUserProfile))
        assertEquals(listOf(false, false, false), marks().map { it == View.VISIBLE })
    }
}
