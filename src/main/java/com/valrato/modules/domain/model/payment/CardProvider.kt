/*
 * Holds a card provider's id and name, both defaulting to empty strings.
 */
package com.valrato.modules.domain.model.payment

data class CardProvider(
    val id: String = "",
    val name: String = ""
)
