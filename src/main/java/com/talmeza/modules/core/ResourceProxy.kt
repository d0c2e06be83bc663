/*
 * Routes one Resource to at most one of the supplied callbacks, based on its status, code, data
 * and extra fields. Callers pass a handler for each outcome and then call dispatch. Errors become
 * fixed user-facing messages, except login and VIP cases, which have their own handlers.
 * Successful data is split by origin.
 */
package com.talmeza.modules.core

class ResourceProxy<Type>(
    private val resource: Resource<Type>? = null,
    private val onErrorFunc: ((message: String) -> Unit),
    private val onErrorRequiredLoginFunc: ((message: String, statusCode: String?) -> Unit),
    private val onErrorRequiredVipUserFunc: ((message: String, statusCode: String) -> Unit),
    private val onLoadingFunc: (() -> Unit),
    private val onFastAccessDataFunc: (Type) -> Unit,
    private val onCachedDataFunc: ((Type) -> Unit),
    private val onServerDataFunc: ((Type) -> Unit),
    private val onServerDataNotChangeFunc: ((Type) -> Unit) = {}
) {
    // A null resource is reported as an error, not as loading.
    fun dispatch() {
        if (resource == null) {
            onErrorFunc("Lỗi không tìm thấy dữ liệu")
        } else {
            when (resource.status) {
                Status.ERROR -> {
                    // Codes are HTTP-style values plus the app codes 10001 and 10002. Any code not
                    // listed here, for example 500, gets the generic connection message.
                    when (resource.code) {
                        400 -> {
                            onErrorFunc("Lỗi gửi tham số tới hệ thống")
                        }

                        401 -> {
                            // resource.message is passed as the second argument and may be null
                            // here.
                            onErrorRequiredLoginFunc("Bạn vui lòng đăng nhập để sử dụng dịch vụ", resource.message)
                        }

                        403 -> {
                            onErrorFunc("Quyền truy cập bị chặn")
                        }

                        // A 304 on an ERROR resource is still an error. The unchanged-data
                        // callback fires only for SUCCESS with extra 4.
                        304 -> {
                            onErrorFunc("Dữ liệu không thay đổi")
                        }

                        406 -> {
                            // The VIP handler needs a non-null second argument, so a missing
                            // message becomes an empty string.
                            onErrorRequiredVipUserFunc(
                                "Bạn vui lòng nâng cấp VIP để sử dụng dịch vụ",
                                resource.message ?: ""
                            )
                        }

                        408 -> {
                            onErrorFunc("Lỗi thời gian kết nối tới hệ thống")
                        }

                        410 -> {
                            onErrorFunc("Dữ liệu không tồn tại")
                        }

                        10001 -> {
                            onErrorFunc("Bạn đang offline. Vui lòng kiểm tra tín hiệu mạng")
                        }

                        10002 -> {
                            onErrorFunc("Lỗi chưa có dữ liệu")
                        }

                        else -> {
                            onErrorFunc("Lỗi kết nối tới hệ thống")
                        }
                    }
                }

                Status.SUCCESS -> {
                    // SUCCESS without data gets the same message as code 10002.
                    if (resource.data != null) {
                        val data = resource.data
                        // extra tells where the data came from: 2 cache, 3 server, 4 server (unchanged)
                        if (resource.extra == 2) {
                            onCachedDataFunc(data)
                        } else if (resource.extra == 3) {
                            onServerDataFunc(data)
                        } else if (resource.extra == 4) {
                            onServerDataNotChangeFunc(data)
                        }
                    } else {
                        onErrorFunc("Lỗi chưa có dữ liệu")
                    }
                }

                // any other status is treated as loading
                else -> {
                    // Data that arrives with a non-final status goes to the fast-access handler
                    // instead of the loading handler.
                    if (resource.data != null) {
                        onFastAccessDataFunc(resource.data)
                    } else {
                        onLoadingFunc.invoke()
                    }
                }
            }
        }
    }
}
