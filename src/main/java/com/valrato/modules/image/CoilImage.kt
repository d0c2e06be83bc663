/*
 * Loads images through Coil's singleton image loader, either into an ImageView or into an
 * Image.Callback. Each method builds one ImageRequest, applies optional cache, placeholder, error
 * and transformation settings, picks a target and hands the request to the loader. Every method
 * except getThumb returns without loading anything when context or view is null. String sources
 * are rewritten by convertUrl when useConvert is set and by optimizeUrl otherwise, before they
 * become the request data. The class keeps no fields, so the loader and its caches are the only
 * state shared between calls.
 */
package com.valrato.modules.image

import android.content.Context
import android.util.Log
import android.widget.ImageView

import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale
import coil3.size.Size
import coil3.target.Target

import unnamed.CropStartAndRoundCornerTransformation

internal class CoilImage : Image {

    /**
     * Reports failure through onError, while Coil still shows the error drawable in the view.
     * Success is not reported.
     */
    override fun get(
        context: Context?,
        url: String?,
        width: Int,
        height: Int,
        view: ImageView?,
        diskCacheDisabled: Boolean,
        useConvert: Boolean,
        keepRatio: Boolean,
        placeholderRes: Int,
        errorRes: Int,
        onError: () -> Unit
    ) {
        // The method returns without enqueuing anything and without calling onError, so the caller
        // gets no signal in this case.
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)

        if (diskCacheDisabled) {
            requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        }

        // -1 means no resource is given. Any other value, including 0, is passed on to Coil.
        if (placeholderRes != -1) {
            requestBuilder.placeholder(placeholderRes)
        }
        if (errorRes != -1) {
            requestBuilder.error(errorRes)
        }

        // A null url becomes an empty string first. Both rewrites receive the target width, height
        // and keepRatio.
        val finalURL = if (useConvert) convertUrl(url ?: "", width, height, keepRatio) else optimizeUrl(url ?: "", width, height, keepRatio)
        requestBuilder.data(finalURL)
        requestBuilder.target(view)
        // The listener runs alongside the view target, and only its error callback reaches the
        // caller.
        requestBuilder.listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {}
            override fun onStart(request: ImageRequest) {}
            override fun onError(request: ImageRequest, result: ErrorResult) {
                onError.invoke()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
        })
        // enqueue returns at once. The load finishes later, and Coil applies the result to the
        // view.
        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

    /**
     * Same flow as the first overload, plus an optional crop region. When a crop is used, the
     * drawable is set by a custom target instead of by Coil's view target.
     */
    override fun get(
        context: Context?,
        url: String?,
        width: Int,
        height: Int,
        view: ImageView?,
        diskCacheDisabled: Boolean,
        useConvert: Boolean,
        keepRatio: Boolean,
        placeholderRes: Int,
        errorRes: Int,
        useCrop: Boolean,
        cropX: Int,
        cropY: Int,
        cropWidth: Int,
        cropHeight: Int,
        onError: () -> Unit
    ) {
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)

        if (diskCacheDisabled) {
            requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        }

        if (useCrop) {
            // Cropped output gets its own cache keys so it is not returned for a later uncropped
            // request for the same URL, nor for another crop region.
            requestBuilder.diskCacheKey("$url-$cropX-$cropY-$cropWidth-$cropHeight")
            // Both keys are built from the raw url, not the rewritten one. For example, url a.jpg
            // with crop 10, 20, 100, 50 gives the key a.jpg-10-20-100-50.
            requestBuilder.memoryCacheKey("$url-$cropX-$cropY-$cropWidth-$cropHeight")
        }

        if (placeholderRes != -1) {
            requestBuilder.placeholder(placeholderRes)
        }
        if (errorRes != -1) {
            requestBuilder.error(errorRes)
        }

        requestBuilder.data(if (useConvert) convertUrl(
            url ?: "",
            width,
            height,
            keepRatio
        ) else optimizeUrl(url ?: "", width, height, keepRatio))

        if (useCrop) {
            // The four crop values go to CropTransformationSheetImage in the order x, y, width,
            // height.
            requestBuilder.transformations(CropTransformationSheetImage(
                cropX,
                cropY,
                cropWidth,
                cropHeight
            ))
            // A custom Target means Coil no longer updates the view itself. onSuccess and onError
            // therefore must write to the view directly.
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    // The Coil image is turned into a Drawable with the context's resources, and
                    // its current intrinsic size is logged before it is shown.
                    val drawable = result.asDrawable(context.resources)
                    Log.d("CropTransformation", "onSuccess: ${drawable.current.intrinsicWidth} ${drawable.current.intrinsicHeight}")
                    view.setImageDrawable(drawable)
                }

                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onError(error: coil3.Image?) {
                    // The error drawable is set here by hand because Coil does not apply it to the
                    // view when a custom target is used.
                    view.setImageResource(errorRes)
                    onError.invoke()
                }
            })
        } else {
            // Without a crop, this branch behaves like the first overload: Coil draws into the
            // view and reports errors through the listener.
            requestBuilder.target(view)
            requestBuilder.listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError.invoke()
                }
            })
        }

        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

    /**
     * Only String data goes through URL rewriting. Any other type is passed to Coil unchanged.
     * Unlike the URL overloads, errors are reported only through the callback, when one is given.
     */
    override fun get(
        context: Context?,
        data: Any,
        width: Int,
        height: Int,
        view: ImageView?,
        callback: Image.Callback?,
        diskCacheDisabled: Boolean,
        useConvert: Boolean,
        keepRatio: Boolean,
        placeholderRes: Int,
        errorRes: Int
    ) {
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)

        if (data is String) {
            requestBuilder.data(if (useConvert) convertUrl(
                data,
                width,
                height,
                keepRatio
            ) else optimizeUrl(data, width, height, keepRatio))
        } else {
            requestBuilder.data(data)
        }

        if (placeholderRes != -1) {
            requestBuilder.placeholder(placeholderRes)
        }
        if (errorRes != -1) {
            requestBuilder.error(errorRes)
        }

        if (diskCacheDisabled) {
            requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        }

        // When a callback is given, the drawable goes to the callback and the view is left
        // untouched, although it must still be non-null. Turning off hardware bitmaps keeps the
        // pixels readable by software drawing in the callback's code.
        if (callback != null) {
            requestBuilder.allowHardware(false)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    callback.onSuccess(result.asDrawable(context.resources))
                }

                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onError(error: coil3.Image?) {
                    callback.onError()
                }
            })
        } else {
            requestBuilder.target(view)
        }

        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

    /**
     * Loads data, which may be null, through CropTransformation with the given region. The result
     * goes into the view, or into the callback when one is given.
     */
    fun getImageInThumb(
        context: Context?,
        data: Any?,
        view: ImageView?,
        cropX: Int,
        cropY: Int,
        cropWidth: Int,
        cropHeight: Int,
        callback: Image.Callback? = null
    ) {
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(data)
        // With both caches off, each call fetches and crops again. No cropped result is stored
        // under the plain data key, where a call with another region could pick it up.
        requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        requestBuilder.memoryCachePolicy(CachePolicy.DISABLED)
        requestBuilder.transformations(CropTransformation(cropX, cropY, cropWidth, cropHeight))
        if (callback != null) {
            requestBuilder.allowHardware(false)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    callback.onSuccess(result.asDrawable(context.resources))
                }

                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onError(error: coil3.Image?) {
                    callback.onError()
                }
            })
        } else {
            requestBuilder.target(view)
        }

        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

    /**
     * Loads data cropped and rounded by CropStartAndRoundCornerTransformation to width by height
     * with the given corner radius. The result goes into the view, or into the callback when one
     * is given.
     */
    fun getImageWithCropAndCorners(
        context: Context?,
        data: Any?,
        view: ImageView?,
        width: Int,
        height: Int,
        callback: Image.Callback? = null,
        radius: Float = 0f
    ) {
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)
        // String data is rewritten with width 0, the given height and keepRatio false. Data of any
        // other type is passed through unchanged.
        requestBuilder.data(
            if (data is String) optimizeUrl(
                data,
                0,
                height,
                false
            ) else data
        )
        // The image is decoded at its original size and scaled to fit. The width and height then
        // matter only inside the transformation.
        requestBuilder.size(Size.ORIGINAL)
        requestBuilder.scale(Scale.FIT)
        // The memory key combines the raw data, the size and the radius. For example, a.jpg with
        // 200 by 100 and radius 8f gives a.jpg-200x100-8.0, so each size or radius gets its own
        // cached entry.
        requestBuilder.memoryCacheKey("$data-${width}x$height-$radius")
        requestBuilder.transformations(
            CropStartAndRoundCornerTransformation(
                width,
                height,
                true,
                radius
            )
        )
        if (callback != null) {
            requestBuilder.allowHardware(false)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    callback.onSuccess(result.asDrawable(context.resources))
                }

                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onError(error: coil3.Image?) {
                    callback.onError()
                }
            })
        } else {
            requestBuilder.target(view)
        }

        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

    suspend fun getThumb(
        context: Context?,
        url: String,
        callback: Image.Callback?
    ) {
        // Only an empty url stops the load. No view is involved here.
        if (context == null || url.isEmpty()) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        requestBuilder.memoryCachePolicy(CachePolicy.DISABLED)
        // Without a callback the request still runs, but nothing receives its result.
        if (callback != null) {
            requestBuilder.allowHardware(false)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    callback.onSuccess(result.asDrawable(context.resources))
                }

                override fun onStart(placeholder: coil3.Image?) {}
                override fun onError(error: coil3.Image?) {
                    callback.onError()
                }
            })
        }

        // execute suspends the caller until the request finishes, unlike enqueue in the other
        // methods. Its returned result is ignored, so the outcome reaches the caller only through
        // the callback.
        SingletonImageLoader.get(context).execute(requestBuilder.build())
    }

    /**
     * Follows the third get overload step by step. It also applies UpSizeTransformation and, like
     * that overload, ignores onError-style reporting unless a callback is given.
     */
    override fun getWithUpSizeTransformation(
        context: Context?,
        data: Any,
        width: Int,
        height: Int,
        view: ImageView?,
        callback: Image.Callback?,
        diskCacheDisabled: Boolean,
        useConvert: Boolean,
        keepRatio: Boolean,
        placeholderRes: Int,
        errorRes: Int
    ) {
        if (context == null || view == null) {
            return
        }

        val requestBuilder = ImageRequest.Builder(context)

        if (data is String) {
            requestBuilder.data(if (useConvert) convertUrl(
                data,
                width,
                height,
                keepRatio
            ) else optimizeUrl(data, width, height, keepRatio))
        } else {
            requestBuilder.data(data)
        }

        if (placeholderRes != -1) {
            requestBuilder.placeholder(placeholderRes)
        }
        if (errorRes != -1) {
            requestBuilder.error(errorRes)
        }

        if (diskCacheDisabled) {
            requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        }

        // Every result passes through UpSizeTransformation.
        requestBuilder.transformations(UpSizeTransformation())

        if (callback != null) {
            requestBuilder.allowHardware(false)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: coil3.Image) {
                    callback.onSuccess(result.asDrawable(context.resources))
                }

                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onError(error: coil3.Image?) {
                    callback.onError()
                }
            })
        } else {
            requestBuilder.target(view)
        }

        SingletonImageLoader.get(context).enqueue(requestBuilder.build())
    }

}
