/*
 * Appends a packageSpecial entry to the given list unconditionally, so each call adds another
 * copy.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.model.Structure

object AddPackageSpecialStructure : (MutableList<Structure>) -> Unit {
    override fun invoke(filter: MutableList<Structure>) {
        filter.add(Structure(id = "packageSpecial", type = "PackageSpecialType"))
    }
}
