package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.ValidUserPaymentResponse

/**
 * Null flag reads as false, null strings as empty.
 */
fun ValidUserPaymentResponse.Data.toData(): ValidUserPayment.Data {
    return ValidUserPayment.Data(
        flag = this.flag ?: false,
        verifyToken = this.verifyToken.orEmpty(),
        maskPhone = this.maskPhone.orEmpty(),
        description = this.description.orEmpty(),
        title = this.title.orEmpty()
    )
}

/**
 * A missing data block becomes Data() with all defaults, so data is never null; null status reads
 * as 0.
 */
fun ValidUserPaymentResponse.toValidUserPayment(): ValidUserPayment {
    return ValidUserPayment(
        status = this.status ?: 0,
        message = this.msg.orEmpty(),
        errorCode = this.errorCode.orEmpty(),
        data = this.data?.toData() ?: ValidUserPayment.Data()
    )
}

/**
 * Defaults match what the mapper substitutes for null fields.
 */
data class ValidUserPayment(
    val status: Int = 0,
    val message: String = "",
    val errorCode: String = "",
    val data: Data = Data()
) {
    data class Data(
        val flag: Boolean = false,
        val verifyToken: String = "",
        val maskPhone: String = "", // : số điện thoại đăng kí tài khoản được che một vài chữ số
        val description: String = "", // : mô tả thông báo xác nhận tài khoản
        val title: String = "", // : tiêu đề từ api trả về
    )
}
