package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * referrer_url arrives nested under msg_data, and data stays an empty object when msg_data is
 * absent.
 */
data class BuyPackageByAtmResponse( // Kết quả thanh toán bằng thẻ ATM
    @SerializedName("status") @Expose var status: Int = 0, // mã trạng thái
    @SerializedName("msg") @Expose var message: String = "", // thông báo phản hồi
    @SerializedName("msg_data") @Expose var data: BuyPackageByAtmDataResponse = BuyPackageByAtmDataResponse(),
)
