/*
 * Copies id and type between the domain LockChildren and the data entity of the same name, which
 * is imported under an alias.
 */
@file:JvmName("LockChildrenKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.entity.LockChildren as LockChildrenData

fun List<LockChildrenData>?.toListLockChildrenDomain(): List<LockChildren> {
    val list = arrayListOf<LockChildren>()
    // A null list gives an empty list, never null, and the order is kept.
    this?.forEach {
        list.add(it.toLockChildrenDomain())
    }
    return list
}

fun LockChildren.toLockChildrenData(): LockChildrenData {
    return LockChildrenData(
        id = this.id,
        type = this.type
    )
}

fun LockChildrenData.toLockChildrenDomain(): LockChildren {
    return LockChildren(
        id = this.id,
        type = this.type
    )
}
