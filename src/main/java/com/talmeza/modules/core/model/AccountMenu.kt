/*
 * Plain value holder. id and type are fixed, while name can change later.
 */
package com.talmeza.modules.core.model

data class AccountMenu(
    val id: String = "", var name: String = "", val type: String = ""
)
