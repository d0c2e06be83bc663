/*
 * Turns one Retrofit outcome, either a thrown error or an HTTP Response, into a single object
 * holding the status code, the parsed body and an error text. isSuccessful is true only for codes
 * 200 through 299.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

import java.io.IOException

import retrofit2.Response

//api response
class AdsApiResponse<T> {
    var code: Int = 500
    var errorMessage: String = NULL_ERROR_MESSAGE
    var body: T? = null
    var response: Response<*>? = null

    /**
     * The code starts at 500, so an object built from a Throwable always reports unsuccessful.
     */
    val isSuccessful: Boolean
        get() = code in 200..299

    init {
        errorMessage = NULL_ERROR_MESSAGE
    }

    constructor(error: Throwable) {
        errorMessage = error.message ?: NULL_ERROR_MESSAGE
    }

    constructor(response: Response<T>) {
        code = -1
        errorMessage = NULL_ERROR_MESSAGE
        response.also { res ->
            code = res.code()
            this.response = res
            if (res.isSuccessful) {
                body = res.body()
                errorMessage = NULL_ERROR_MESSAGE
            } else {
                var errorMsg = NULL_ERROR_MESSAGE
                if (res.errorBody() != null) {
                    try {
                        // string() reads the error body stream, and an IOException keeps the
                        // default message.
                        errorMsg = res.errorBody()!!.string()
                    } catch (ignored: IOException) {
                    }
                }
                // A blank error body such as "  " falls back to the HTTP reason phrase from
                // message().
                errorMessage = if (errorMsg.trim().isEmpty()) res.message() else errorMsg
                body = null
            }
        }
    }

    companion object {
        const val NULL_ERROR_MESSAGE = "Không tìm thấy kết quả từ hệ thống"
    }
}
