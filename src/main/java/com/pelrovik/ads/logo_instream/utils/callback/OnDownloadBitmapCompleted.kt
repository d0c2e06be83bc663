package com.pelrovik.ads.logo_instream.utils.callback

import android.graphics.Bitmap

/**
 * Result of a logo bitmap download through GlideProvider.
 */
interface OnDownloadBitmapCompleted {
    fun onSuccess(bitmap: Bitmap?)

    fun onFail()
}
