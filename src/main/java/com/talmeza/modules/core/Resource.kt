/*
 * Wraps a result with a status from the listed values, optional data and message, a numeric code
 * and an extra value. The companion factories fix the status, code and extra for each state.
 */
package com.talmeza.modules.core

// status: 0 = success, 1 = error, 2 = loading
class Resource<T>(val status: Int, val data: T?, val message: String?, val code: Int, extra: Int) {
    val extra =  extra

    companion object {
        fun <T> success(data: T?,extra : Int, code: Int = 0): Resource<T> {
            return Resource(0, data, null, code,extra)
        }
        /**
         * Errors carry code -1 unless another code is passed, and always have extra 0.
         */
        fun <T> error(msg: String? = "", data: T? = null, code: Int = -1): Resource<T> {
            return Resource(1, data, msg, code,0)
        }
        /**
         * Loading always sets code 0 and extra 1.
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(2, data, null,0, 1)
        }
    }

    /**
     * Equality and hashCode use only status, message and data, so two resources that differ only
     * in code or extra are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val resource = other as Resource<*>
        if (status != resource.status) return false
        return if (message != resource.message) false else data == resource.data
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }
}
