/*
 * Holds a store link and a version code, both empty strings by default.
 */
package com.valrato.modules.domain.model.util

data class AppVersion(
    val googlePlayLink: String = "",
    val versionCode: String = ""
)
