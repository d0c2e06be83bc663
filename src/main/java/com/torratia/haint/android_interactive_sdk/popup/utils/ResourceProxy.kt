package com.torratia.haint.android_interactive_sdk.popup.utils

import com.torratia.haint.android_interactive_sdk.popup.remote.Resource

/**
 * Routes a Resource to at most one callback per process() call; a null resource is reported as an
 * error.
 */
class ResourceProxy<Type>(
	val resource: Resource<Type>? = null,
	val onErrorFunc: (mess: String) -> Unit,
	val onLoadingFunc: () -> Unit,
	val onFastAccessDataFunc: (data: Type) -> Unit = {},
	val onCachedDataFunc: (data: Type) -> Unit = {},
	val onServerDataFunc: (data: Type) -> Unit,
	val onServerDataNotChangeFunc: (data: Type) -> Unit = {},
	// Callbacks that the screens pass in a later form of this class; Resource has no failure,
	// parse-error, server-working or partial-loading state to route to them.
	val onFailureFunc: (mess: String) -> Unit = {},
	val onParseErrorFunc: (mess: String) -> Unit = {},
	val onServerIsWorkingFunc: () -> Unit = {},
	val onLoadingForValueFunc: () -> Unit = {},
	val onUpdateLoadingDataFunc: () -> Unit = {},
	val customProcessData: () -> Unit = {}
) {

	fun process() {
		// Khi dùng resource thì phải bọc hàm này thì được áp dụng
		if (resource != null) {
			val data = resource.data
			val code = resource.code
			// status: 1 = lỗi, 0 = thành công, còn lại = đang tải
			when (resource.status) {
				1 -> {
					when (code) {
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
				0 -> {
					// A success with null data reports the same message as error code 10002.
					if (data != null) {
						// cached: 2 = dữ liệu từ cache, 3 = dữ liệu mới từ server, 4 = dữ liệu server không đổi
						when (resource.cached) {
							2 -> {
								onCachedDataFunc(data)
							}
							3 -> {
								onServerDataFunc(data)
							}
							4 -> {
								onServerDataNotChangeFunc.invoke(data)
							}
						}
					} else {
						onErrorFunc("Lỗi chưa có dữ liệu")
					}
				}
				else -> {
					if (data != null) {
						onFastAccessDataFunc(data)
					} else {
						onLoadingFunc()
					}
				}
			}

		} else {
			onErrorFunc("Lỗi không tìm thấy dữ liệu")
		}
	}
}
