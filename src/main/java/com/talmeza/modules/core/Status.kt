/*
 * Integer status codes; dispatch treats any other value as loading.
 */
package com.talmeza.modules.core

object Status {
    const val SUCCESS = 0
    const val ERROR = 1

    @Retention(AnnotationRetention.SOURCE)
    annotation class StatusType
}
