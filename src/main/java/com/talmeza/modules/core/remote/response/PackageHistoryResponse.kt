/*
 * Parses the JSON "transactions" array into PackageHistory items and falls back to an empty list
 * when the key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.PackageHistory

data class PackageHistoryResponse(
    @SerializedName("transactions") @Expose var data: List<PackageHistory> = listOf()
)
