/*
 * Shows a session error in the player with a retry that re-requests the stream token; a null or
 * empty message is replaced by a fixed Vietnamese text.
 */
package com.talmeza.app.tv.hbo

internal class ShowSessionErrorCallback(internal val outer: ChannelStreamResponseHandler) : (String?) -> Unit {
    override fun invoke(it: String?) = showSessionError(it)

    fun showSessionError(s: String?) {
        var message = if (!s.isNullOrEmpty()) {
            s
        } else {
            "Không thể mã hóa thông tin để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00a0qua mail support@mail.example để được hỗ trợ!"
        }
        outer.fragment.showErrorInPlayer(message, RetrySessionRequestCallback(this), outer.fragment.player)
    }

}
