/*
 * Holds a purchase response with non-null defaults: a code and message, plus a Data block holding
 * a partner string, a list of Partner services and a list of Plan entries.
 */
package com.valrato.modules.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class BuyPackageByDcb(
    val code: String = "",
    val msg: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val partner: String = "",
        val services: List<Partner>? = listOf(),
        val plans: List<Plan>? = listOf()
    )

    data class Partner(
        val id: String = "",
        val name: String = ""
    )

    /**
     * Only Plan is Parcelable, so a single plan can be put in a Bundle or Intent; the outer
     * classes cannot.
     */
    @Parcelize
    data class Plan(
        val id: String = "",
        val name: String = "",
        val type: String = "",
        val price: String = "",
        val value: String = "",
        val _package: String = "",
        val _name: String = ""
    ) : Parcelable
}
