package com.talmeza.modules.core.remote.retrofit

import java.io.IOException

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Wraps either a Retrofit response or a thrown error; response is null only in the Throwable case.
 */
class ApiResponse<T> {
    val statusCode: Int
    val data: T?
    val message: String
    val response: Response<*>?

    /**
     * tạo ApiResponse từ 1 Response Object của Retrofit
     *
     * @param response : Response Object - là kết quả trả về từ server sau khi call API dùng Retrofit
     */
    constructor(response: Response<T>) {
        statusCode = response.code()
        this.response = response
        if (response.isSuccessful) {
            data = response.body()
            // On success the message is the fallback text, never server text.
            message = MSG_NO_DATA
        } else {
            var msg = MSG_NO_DATA
            val errorBody: ResponseBody? = response.errorBody()
            if (errorBody != null) {
                try {
                    // string() consumes the error body, so it can be read only once.
                    msg = errorBody.string()
                } catch (exception: IOException) {
                    //default msg
                }
            }
            // A blank error body falls back to the HTTP reason phrase.
            if (msg.trim().isEmpty()) {
                msg = response.message()
            }

            //pass error message
            message = msg
            data = null
        }
    }

    /**
     * Kiểm tra Status Code trả về từ Server có phải là success không
     *
     * @return : true nếu status code từ 200 -> 299
     */
    val isSuccessful: Boolean
        get() {
            val theCode = this.statusCode
            return if (theCode >= 200 && theCode < 300) {
                //status code từ 200 -> 299 được xem là success
                true
            } else false
        }

    /**
     * tạo ApiResponse từ 1 Throwable - được báo về từ quá trình Retrofit call API không thành công
     *
     * @param error
     */
    constructor(error: Throwable) {
        // Failures without a response are reported as 500, so isSuccessful is false.
        statusCode = 500
        data = null
        response = null
        message = error.message ?: MSG_NO_DATA
    }

    companion object {
        private const val MSG_NO_DATA = "Không tìm thấy kết quả từ hệ thống"
    }
}
