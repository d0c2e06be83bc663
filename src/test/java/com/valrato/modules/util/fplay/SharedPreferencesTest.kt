/*
 * Checks where SharedPreferences stores the signed-in user for each platform variant, how a cast
 * guest's sign-in is backed up and rolled back, and how the new-notification flag behaves. Every
 * test uses the same Robolectric application context. The file names and keys asserted here are
 * read straight from the platform's preferences, so they pin down the storage layout itself.
 */
package com.valrato.modules.util.fplay

import android.content.Context
import org.robolectric.RuntimeEnvironment
import box.BoxSei2020
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.variants.NormalTv

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One config serves both variants, so any difference in the file and keys asserted comes from
     * the variant alone.
     */
    private val config = PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT)

    @Test
    fun keepsTheSignedInUserInThePlatformsFileUnderItsKeys() {
        // Under BoxSei2020 the user goes into the Launcher file, with the id under USER_ID_KEY and
        // the token under ATSPK.
        val box = SharedPreferences(context, BoxSei2020(config))
        box.commitUserSender(id = "u1", name = "An", phone = "090", token = "t", tokenType = "",
            profileId = "p", profileType = "1", userCastSubContract = "")
        assertEquals("u1", box.userId())
        assertTrue(box.userLogin())
        assertEquals("u1", context.getSharedPreferences("Launcher", Context.MODE_PRIVATE).getString("USER_ID_KEY", null))
        assertEquals("t", context.getSharedPreferences("Launcher", Context.MODE_PRIVATE).getString("ATSPK", null))

        // NormalTv uses the hbad file instead, so it does not see the user stored above and its
        // userId reads empty.
        val tv = SharedPreferences(context, NormalTv(config))
        assertEquals("", tv.userId())
        tv.saveUserId("u2")
        assertEquals("u2", context.getSharedPreferences("hbad", Context.MODE_PRIVATE).getString("UserId", null))
        // A token type that was never stored reads as Bearer
        assertEquals("Bearer", tv.accessTokenType())
    }

    @Test
    fun aCastSignInIsBackedUpAndRolledBack() {
        // The owner is stored first. backupUserReceiver then sets the current user aside, and
        // haveBackupUser reports that a backup exists.
        val prefs = SharedPreferences(context, NormalTv(config))
        prefs.saveUserId("owner")
        prefs.saveAccessToken("owner-token")
        prefs.backupUserReceiver()
        assertTrue(prefs.haveBackupUser())

        // This sign-in carries a cast contract, and afterwards isUserOfTvReceiver is false: the
        // current user is no longer the receiver's own.
        prefs.commitUserSender(id = "guest", name = "G", phone = "091", token = "guest-token", tokenType = "Bearer",
            profileId = "", profileType = "", userCastSubContract = "c")
        assertEquals("guest", prefs.userId())
        assertFalse(prefs.isUserOfTvReceiver())
        // Only a receiver's own user is backed up: the guest does not replace the backup
        prefs.backupUserReceiver()

        // The rollback restores the owner's id and token, removes the backup and makes the user
        // the receiver's own again.
        prefs.rollbackUserReceiver()
        assertEquals("owner", prefs.userId())
        assertEquals("owner-token", prefs.accessToken())
        assertFalse(prefs.haveBackupUser())
        assertTrue(prefs.isUserOfTvReceiver())
    }

    @Test
    fun aNewGoogleNotificationCountRaisesTheFlagOnce() {
        val prefs = SharedPreferences(context, NormalTv(config))
        // A count of 3 differs from the stored count, so the flag goes up. The same 3 again leaves
        // it down. 0 does not raise it either, but it is still stored as the new count.
        prefs.refreshNotificationGoogle(3)
        assertTrue(prefs.hasNewNotificationGoogle())
        prefs.refreshNotificationGoogle(3)
        assertFalse(prefs.hasNewNotificationGoogle())
        prefs.refreshNotificationGoogle(0)
        assertFalse(prefs.hasNewNotificationGoogle())
        assertEquals(0, prefs.getNotificationGoogle())
    }
}
