package com.talmeza.app.tv.home

import com.talmeza.modules.core.model.Structure

object AddLibraryStructure : (MutableList<Structure>) -> Unit {
    override fun invoke(filter: MutableList<Structure>) {
        val library = Structure(id = "library", type = "LibraryType")
        // The library entry takes the place of the favorite entry when there is one
        var index = -1
        // Only the first favorite is replaced, e.g. [home, favorite, favorite] becomes [home,
        // library, favorite].
        for (i in filter.indices) {
            if (filter[i].type == "favorite") {
                index = i
                break
            }
        }
        if (index != -1) {
            filter[index] = library
        } else {
            // With no favorite entry, library goes last.
            filter.add(library)
        }
    }
}
