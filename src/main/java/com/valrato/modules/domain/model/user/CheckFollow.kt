/*
 * Holds whether a follow check succeeded; it defaults to not following.
 */
package com.valrato.modules.domain.model.user

data class CheckFollow(
    val isFollow: Boolean = false
)
