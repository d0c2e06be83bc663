/*
 * Describes one country by code, name and prefix, with defaultCountry falling back to "VN".
 */
package com.valrato.modules.domain.model.util

data class Country(
    val defaultCountry: String = "VN",
    val code: String = "",
    val name: String = "",
    val prefixCode: String = ""
)
