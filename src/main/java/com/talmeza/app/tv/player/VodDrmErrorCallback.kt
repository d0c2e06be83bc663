/*
 * Shows a player error when stream decoding fails, with a retry that requests the stream again. If
 * the message is null or empty, the same fixed fallback text is used both as the shown text and as
 * the last argument.
 */
package com.talmeza.app.tv.player

class VodDrmErrorCallback(val step: VodStreamCheckStep) : (String?) -> Unit {
    override fun invoke(message: String?) {
        step.outer.fragment.showErrorInPlayer(if(message.isNullOrEmpty()) "Không thể mã hóa thông tin để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00A0qua mail support@streaming-service.example để được hỗ trợ!" else message, VodDrmErrorRetry(this), step.outer.fragment.getPlayer(), if(message.isNullOrEmpty()) "Không thể mã hóa thông tin để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00A0qua mail support@streaming-service.example để được hỗ trợ!" else message)
    }
}
