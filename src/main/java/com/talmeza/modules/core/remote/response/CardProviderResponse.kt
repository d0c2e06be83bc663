/*
 * Maps the JSON providers array into a list of CardProvider models, empty when the key is missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.CardProvider

data class CardProviderResponse(
    @Expose @SerializedName("providers") val data: List<CardProvider> = emptyList()
)
