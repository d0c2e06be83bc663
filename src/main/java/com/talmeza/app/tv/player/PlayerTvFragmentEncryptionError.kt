/*
 * Shows an encryption failure in the player. A null or empty message is replaced by a fixed
 * default text, and the retry action reloads the fragment's current stream.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentEncryptionError(val handler: PlayerTvFragmentStreamHandler): (String?) -> Unit {
    override fun invoke(p1: String?) {
        showEncryptionError(p1)
    }

    fun showEncryptionError(msg: String?) {
        val err = if (msg.isNullOrEmpty()) "Không thể mã hóa thông tin để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00a0qua mail support@helpdesk.example để được hỗ trợ!" else msg
        handler.fragment.also {
            it.showErrorInPlayer(err, PlayerTvFragmentRetryStream(this), it.player, err)
        }
    }
}
