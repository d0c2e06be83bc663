/*
 * Puts one user_account entry with id account into the list, replacing the first existing one in
 * place so a repeat call adds nothing.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.model.Structure

object AddAccountStructure : (MutableList<Structure>) -> Unit {
    override fun invoke(filter: MutableList<Structure>) {
        val account = Structure(id = "account", type = "user_account")
        var index = -1
        for (i in filter.indices) {
            if (filter[i].type == "user_account") {
                index = i
                break
            }
        }
        // -1 means no match: [favorite, user_account] replaces index 1, while [favorite] grows to
        // two entries.
        if (index != -1) {
            filter[index] = account
        } else {
            filter.add(account)
        }
    }
}
