/*
 * Configures Glide globally through the annotation-processed AppGlideModule. It sets the log level
 * and makes the default request options prefer RGB_565 decoding with hardware bitmaps disallowed.
 * It also shrinks the LRU memory cache below Glide's device-based default.
 */
package com.talmeza.modules.imageloadermodule.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(3)
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig())
        // The calculator bases its suggestion on the device's memory and screen; e.g. a 40 MB
        // suggestion yields a 20 MB cache.
        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize = calculator.memoryCacheSize
        // The memory cache gets half of what calculator.memoryCacheSize returns.
        builder.setMemoryCache(LruResourceCache((0.5 * defaultMemoryCacheSize).toLong()))
    }

    /**
     * Returning false stops Glide from scanning AndroidManifest for older GlideModule
     * declarations, so only this annotated module configures it.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
