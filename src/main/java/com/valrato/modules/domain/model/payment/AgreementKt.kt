/*
 * Maps an agreement response into Agreement, keeping one item per response entry in the same
 * order.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.AgreementResponse

fun AgreementResponse.toAgreement(): Agreement {
    // A null data list yields no items, and a null block or htmlMobile gives an empty string.
    val items = data?.map {
        Agreement.AgreementItem(
            Agreement.AgreementItem.BlockHtml(it.blockHtml?.htmlMobile ?: "")
        )
    } ?: emptyList()

    return Agreement(items)
}
