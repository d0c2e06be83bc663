/*
 * Wraps either a Retrofit Response or a thrown error into one result with a status code, a body
 * and an error message. The Throwable constructor sets code 500 and uses the error's message. The
 * Response constructor copies the HTTP code and keeps the body on success. On failure it reads the
 * error body text instead.
 */
package com.pelrovik.ads.logo_instream.network

import java.io.IOException

import retrofit2.Response

class ApiResponse<T> {
    companion object {
        const val NULL_ERROR_MESSAGE = "Không tìm thấy kết quả từ hệ thống"
    }

    var code: Int = -1
    var errorMessage: String = NULL_ERROR_MESSAGE
    /**
     * True only for codes 200 to 299, so the -1 default and the 500 set for thrown errors both
     * count as failures.
     */
    val isSuccessful: Boolean
        get() = code in 200..299

    var body: T? = null
    var response: Response<*>? = null

    constructor(error: Throwable) {
        code = 500
        body = null
        response = null
        errorMessage = error.message ?: NULL_ERROR_MESSAGE
    }

    constructor(response: Response<T>) {
        code = response.code()
        this.response = response

        if (response.isSuccessful) {
            this.body = response.body()
            this.errorMessage = NULL_ERROR_MESSAGE
        } else {
            var msg: String = NULL_ERROR_MESSAGE
            if (response.errorBody() != null) {
                try {
                    // string() consumes the error body, so it can be read once here; an
                    // IOException keeps the default message.
                    msg = response.errorBody()!!.string()
                } catch (ignored: IOException) {
                }
            }
            // A blank error body falls back to the HTTP status message, so an empty 404 body
            // yields its reason phrase.
            if (msg.trim().isEmpty()) {
                msg = response.message()
            }
            errorMessage = msg
            body = null
        }
    }

    override fun toString(): String {
        return "ApiResponse(code=$code, body=$body, errorMessage='$errorMessage', response=$response)"
    }
}
