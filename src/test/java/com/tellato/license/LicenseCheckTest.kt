/*
 * Checks that license keys that do not decode give no license. It also checks that, with no
 * license, the level check reports 0, no level is held, and a platform manager refuses to be
 * built.
 */
package com.tellato.license

import com.tellato.box2018.platform.DisplayManager
import com.tellato.box2018.platform.PermissionsVerify
import com.tellato.expection.NoPermissionsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LicenseCheckTest {

    @Test
    fun keysThatDoNotDecodeGiveNoLicence() {
        assertNull(LicenseCoder.decode(null))
        // 24 bytes: not whole AES blocks
        assertNull(LicenseCoder.decode("00".repeat(24)))
        // whole blocks that do not carry a valid level
        assertNull(LicenseCoder.decode("0123456789ABCDEF".repeat(8)))
    }

    @Test
    fun platformManagersRefuseWithoutALicence() {
        // After an undecodable key the level is 0 and level 1 is not held. Constructing
        // DisplayManager must then throw NoPermissionsException rather than return an instance.
        assertEquals(0, PermissionsVerify.checkLicenseLevel("0123456789ABCDEF".repeat(8)))
        assertFalse(PermissionsVerify.hasLevel(1))
        assertThrows(NoPermissionsException::class.java) { DisplayManager() }
    }
}
