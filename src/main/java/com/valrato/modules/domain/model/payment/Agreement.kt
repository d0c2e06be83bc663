/*
 * Nests agreement items, each wrapping one mobile HTML string; all fields are mutable and default
 * to empty.
 */
package com.valrato.modules.domain.model.payment

data class Agreement(
    var data: List<AgreementItem> = emptyList()
) {
    data class AgreementItem(
        var blockHtml: BlockHtml = BlockHtml()
    ) {
        data class BlockHtml(
            var htmlMobile: String = ""
        )
    }
}
