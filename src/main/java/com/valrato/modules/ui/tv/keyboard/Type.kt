/*
 * Lists keyboard kinds as singleton objects in four sealed groups, each with a numeric id; no two
 * of the ids given here repeat.
 */
package com.valrato.modules.ui.tv.keyboard

sealed class Type(open val id: Int = 0) {

    sealed class Full(override val id: Int = 0) : Type(id) {
        object Number : Full(id = 1)
        object Char : Full(id = 2)
        object Special : Full(id = 6)
    }

    sealed class Search(override val id: Int = 0) : Type(id) {
        object Char : Search(id = 4)
        object Number : Search(id = 3)
        /**
         * Distinct from the Type.Full group; names like Number and Char repeat across groups, so
         * qualify them.
         */
        object Full : Search(id = 13)
    }

    sealed class Native(override val id: Int = 0) : Type(id) {
        object Number : Native(id = 10)
        object Char : Native(id = 11)
        object CharSpecial : Native(id = 12)
    }

    sealed class Custom(override val id: Int = 0): Type(id) {
        object Number : Custom(id = 5)
    }
}
