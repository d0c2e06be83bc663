/*
 * Groups seven marker annotations with no members, for tagging event kinds. SOURCE retention means
 * they are dropped after compilation and cannot be read by reflection.
 */
package com.talmeza.modules.tracking.util

object Event {
    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeActionEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeCategoryEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeLableButtonEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeServerEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeAppIdEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeBroadCastEvent

    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeInteruptEvent
}
