package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only status and msg are mapped, and Gson skips any other keys in the response.
 */
data class BuyPackageByCardResponse( // Kết quả mua gói bằng thẻ
    @SerializedName("status") @Expose var status: Int = 0, // mã trạng thái
    @SerializedName("msg") @Expose var message: String = "", // nội dung phản hồi
)
