/*
 * Appends an HBO GO entry to the given list without checking for an existing one.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.model.Structure

object AddHboStructure : (MutableList<Structure>) -> Unit {
    override fun invoke(filter: MutableList<Structure>) {
        filter.add(Structure(id = "hbo", name = "HBO GO", type = "hbo"))
    }
}
