/*
 * Maps a response's provider list to card providers, giving an empty list when that list is null
 * or empty.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.CardProviderResponse

fun CardProviderResponse.toCardProvider(): List<CardProvider> {
    return if (data.isNullOrEmpty()) {
        listOf()
    } else {
        data?.map {
            // A null id or name in an entry becomes an empty string.
            CardProvider(
                id = it.id.orEmpty(),
                name = it.name.orEmpty()
            )
        } ?: listOf()
    }
}
