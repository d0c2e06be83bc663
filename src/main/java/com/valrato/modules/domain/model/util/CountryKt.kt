/*
 * Converts a country response into a list of Country objects.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.user.CountryResponse

fun CountryResponse.toCountry(): List<Country> {
    // Null or empty countries give an empty list. Every item gets the same response-level
    // defaultCountry, or "VN" when it is absent.
    return data?.countries.takeIf { !it.isNullOrEmpty() }?.map {
        Country(
            defaultCountry = data?.defaultCountry ?: "VN",
            code = it.code.orEmpty(),
            name = it.name.orEmpty(),
            prefixCode = it.prefixCode.orEmpty()
        )
    } ?: emptyList()
}
