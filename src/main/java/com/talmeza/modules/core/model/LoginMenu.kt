/*
 * Plain data holder for a menu entry's id, name and integer type.
 */
package com.talmeza.modules.core.model

data class LoginMenu(
    val id: String = "",
    val name: String = "",
    val type: Int = 0
)
