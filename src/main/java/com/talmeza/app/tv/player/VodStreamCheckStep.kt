/*
 * Decides how a fetched stream goes on. It stops ads first. If isQnetMerchant accepts the
 * merchant, the stream session is decoded with ping and error callbacks; otherwise any ping stream
 * is released and the response is played directly. It runs from the response callback, from either
 * preroll action, or through invoke.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.StreamResponse

class VodStreamCheckStep(
    val outer: VodResponseCallback,
    val response: StreamResponse
): () -> Unit {

    fun runStep() {
        outer.fragment.stopAds()
        if (outer.fragment.isQnetMerchant(outer.fragment.vodDetails?.verimatrix == true, response.data.merchant)) {
            outer.fragment.decodeHBOStream(response.data.seesionId, VodPingCallback(this), VodDrmErrorCallback(this))
        } else {
            outer.fragment.releasePingStream()
            // The default empty user id applies here, so a DRM response on this path uses the
            // saved UserId preference.
            outer.callback.handleStreamResponse(response)
        }
    }

    override fun invoke() {
        runStep()
    }
}
