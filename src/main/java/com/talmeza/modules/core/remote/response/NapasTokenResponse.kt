/*
 * Binds the JSON "tokens" array to a list of NapasToken and falls back to an empty list when the
 * key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.NapasToken

data class NapasTokenResponse(
    @SerializedName("tokens") @Expose var data: List<NapasToken> = listOf()
)
