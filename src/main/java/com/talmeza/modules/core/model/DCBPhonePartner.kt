/*
 * Pairs a partner identifier with its display name, both read from JSON and defaulting to empty
 * strings.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBPhonePartner(
    @SerializedName("dcb_partner")
    @Expose
    val dcbPartner: String = "",

    @SerializedName("dcb_partner_name")
    @Expose
    val dcbPartnerName: String = ""
)
