/*
 * Carries id, highlight, type, premiere and chapter strings, each defaulting to "", and copies
 * them into a Sender.Data with the given action type.
 */
package com.valrato.modules.tv.model.pairing

data class PaymentData(
    val id: String = "",
    val highlightId: String = "",
    val type: String = "",
    val isPremier: String = "",
    val indexChapter: String = ""
) {
    fun toSenderData(actionType: String) = Sender.Data(
        type = type,
        id = id,
        actionType = actionType,
        highlightId = highlightId,
        isPremiere = isPremier,
        indexChapter = indexChapter
    )
}
