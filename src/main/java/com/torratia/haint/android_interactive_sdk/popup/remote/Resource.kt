/*
 * Wraps the outcome of a remote call as a status, payload, message, numeric code and cached flag,
 * built through three companion factories that each fix the status value; equality, hashing and
 * text form use only status, message and data.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

// status: 0 = success, 1 = error, 2 = loading; cached: 1 = cached, 0 = not cached
class Resource<T>(
    val status: Int,
    val data: T?,
    val message: String?,
    val code: Int,
    val cached: Int
) {
    companion object {
        /**
         * Status 0 with no message; code defaults to 0 and the caller decides the cached flag.
         */
        fun <T> success(data: T?, cached: Int, code: Int = 0): Resource<T> {
            return Resource(
                status = 0,
                data = data,
                message = null,
                code = code,
                cached
            )
        }

        /**
         * Status 1 with cached forced to 0; called with no arguments it gives an empty message,
         * null data and code -1.
         */
        fun <T> error(msg: String = "", data: T? = null, code: Int = -1): Resource<T> {
            return Resource(
                status = 1,
                data = data,
                message = msg,
                code = code,
                0
            )
        }

        /**
         * Status 2 with code 0 and cached set to 1, carrying whatever data is already on hand.
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                status = 2,
                data = data,
                message = null,
                code = 0,
                1
            )
        }

    }

    /**
     * Results that differ only in code or cached count as equal, so success(x, 1) equals
     * success(x, 0).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Resource<*>

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Hashes the same three fields equals compares, so equal results share a hash.
     */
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
