/*
 * Wraps a list of contract strings, which is empty by default.
 */
package com.valrato.modules.domain.model.user

data class UserListContract(
    val listContract: List<String> = emptyList()
)
