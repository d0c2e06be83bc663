/*
 * Converts a remote city response, which holds a map of keys to values, into a list of City
 * objects.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.ListCityResponse

fun ListCityResponse.toListCity(): List<City> {
    // A null or empty map yields an empty list. Otherwise each entry becomes one City in the map's
    // iteration order, with null keys or values becoming empty strings.
    return data?.takeIf { it.isNotEmpty() }?.let { map ->
        mutableListOf<City>().also {
            data?.forEach { entry ->
                it.add(
                    City(
                        id = entry.key.orEmpty(),
                        value = entry.value.orEmpty()
                    )
                )
            }
        }
    } ?: emptyList()
}
