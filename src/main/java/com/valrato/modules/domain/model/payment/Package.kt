/*
 * Holds one package as nine strings, each defaulting to empty, so mapped records never hold null
 * text.
 */
package com.valrato.modules.domain.model.payment

data class Package(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val description: String = "",
    val promoVerticalImage: String = "",
    val promoHorizontalImage: String = "",
    val background: String = "",
    val backgroundOther: String = "",
    val imageThumb: String = ""
)
