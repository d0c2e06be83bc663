package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.tv.handler.BlockViewModel.UiEvent

suspend fun FetchLiveTvStream(vm: BlockViewModel, event: UiEvent.GetLiveTvStream): Result<Stream> {
    with(vm) {
        // A block's stream is no first-try preview; id, bitrate, Full HD flag and data type pass
        // through unchanged.
        return tvUseCase.getTvChannelStreamUseCase.invoke(
            id = event.id, bitrateId = event.idBitrate, isFullHd = event.isFullHd, dataType = event.dataType,
            enablePreview = false
        )
    }
}
