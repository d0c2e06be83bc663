/*
 * Object holding only DataStatusType, a source-retained annotation with no members.
 */
package com.talmeza.modules.core

object DataStatus {
    @Retention(AnnotationRetention.SOURCE)
    annotation class DataStatusType
}
