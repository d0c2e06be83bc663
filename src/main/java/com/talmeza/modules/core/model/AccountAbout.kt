/*
 * Plain value holder pairing a name with a drawableId that defaults to -1.
 */
package com.talmeza.modules.core.model

data class AccountAbout(val name: String = "", val drawableId: Int = -1)
