/*
 * Checks under Robolectric that the customer request classes validate their fields in a fixed
 * order and report the first failure as a string from resources. Each validate call returns a
 * pair: the first part tells whether it passed, and the second holds the message, or null when
 * every check passes.
 */
package com.renretia.shop.model

import android.content.Context
import com.renretia.shop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerRequestValidationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Both region ids default to non-empty values, so each case blanks only the one it means to
     * fail.
     */
    private fun address(district: String = "d1", province: String = "p1") = Address(
        _address_des = "12 Le Loi", _customer_province = Region(province, "P"), _customer_district = Region(district, "D")
    )

    @Test
    fun profileChecksRunInOrderAndFillTheReceiverName() {
        // Each request is valid in every field before the one under test, so the messages show the
        // order of the checks: name, then phone, then district.
        assertEquals(context.getString(R.string.no_customer_name),
            UpdateCustomerProfileRequest(name = "  ", phone = "0901234567", address = address()).validate(context).second)
        assertEquals(context.getString(R.string.phone_invalid),
            UpdateCustomerProfileRequest(name = "An", phone = "09012", address = address()).validate(context).second)
        assertEquals(context.getString(R.string.text_ban_chua_chon_quan_huyen),
            UpdateCustomerProfileRequest(name = "An", phone = "0901234567", address = address(district = "")).validate(context).second)

        val request = UpdateCustomerProfileRequest(name = "An", phone = "0901234567", address = address())
        val result = request.validate(context)
        assertEquals(true, result.first)
        assertNull(result.second)
        // A passing check also copies the profile name into the address as its customer name, so
        // validate changes the request.
        assertEquals("An", request.address!!.customer_name)
    }

    @Test
    fun receiverNameIsTrimmedBeforeItsLengthIsChecked() {
        // The raw name is five characters but only two once trimmed, so this refusal shows the
        // length rule reads the trimmed value.
        val alt = ContactInfo("  Al ", "0901234567", address())
        assertEquals(context.getString(R.string.no_reciever_invalid_name),
            UpdateCustomerAltRequest("u1", alt).validate(context).second)
        assertEquals(context.getString(R.string.text_ban_chua_chon_tinh_thanh_pho),
            UpdateCustomerAltRequest("u1", ContactInfo("Alan", "0901234567", address(province = ""))).validate(context).second)
    }
}
