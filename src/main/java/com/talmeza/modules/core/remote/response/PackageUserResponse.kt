/*
 * Parses the JSON "packages" array into PackageUser items and falls back to an empty list when the
 * key is missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.PackageUser

data class PackageUserResponse(
    @SerializedName("packages") @Expose val packageUsers: List<PackageUser> = listOf()
)
