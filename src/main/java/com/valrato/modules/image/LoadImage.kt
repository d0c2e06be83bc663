/*
 * Folds the many loadImage, load and loadImageView call shapes into one Coil request built by
 * request, so each option becomes a builder setting or a step in a custom target. A module-wide
 * map from view to running request lets a new load into a view cancel the previous one, and the
 * target drops the entry when a load ends. scaleOf and pick reduce several synonymous flags and
 * resource ids to one value, and BlurTransformation supplies the blur option. Results reach the
 * view, a lambda, a Callback or an ImageLoadListener, depending on the form called.
 */
package com.valrato.modules.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.CachePolicy
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.size.Size
import coil3.target.Target
import coil3.transform.CircleCropTransformation
import coil3.transform.Transformation
import java.util.WeakHashMap

/**
 * Told once when a load ends, as the screens that pass it expect.
 */
interface ImageLoadListener {
    /**
     * Called from the target's onSuccess after the drawable is set; see the mapping at the
     * listener form of loadImage.
     */
    fun onLoadSuccess()

    fun onLoadFailed()
}

/**
 * The one request behind every loadImage form below. A String is a URL that goes through
 * optimizeUrl (sized to width and height, made absolute), anything else (a drawable id, a File) goes
 * to Coil as it is. An empty or null source shows the error drawable and reports a failure without
 * a request. With intoView false the result goes only to onSuccess, for callers that set it
 * themselves.
 */
internal fun Image.request(
    context: Context?,
    data: Any?,
    width: Int,
    height: Int,
    view: ImageView?,
    placeholder: Int = -1,
    error: Int = -1,
    scaleType: ImageView.ScaleType? = null,
    keepShown: Boolean = true,
    circle: Boolean = false,
    blur: Boolean = false,
    originalSize: Boolean = false,
    cache: Boolean = true,
    fromCacheOnly: Boolean = false,
    crossfade: Boolean = false,
    fitWidth: Boolean = false,
    intoView: Boolean = true,
    onSuccess: ((Drawable) -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // With no context nothing happens at all: no error drawable, no onError, and any earlier load
    // into the view keeps running.
    if (context == null) return
    // Cancels the load still running for this view, so an older image arriving late cannot
    // overwrite the new one.
    if (intoView && view != null) shownRequests.remove(view)?.dispose()
    scaleType?.let { view?.scaleType = it }
    // The scale type has already been applied here, and the placeholder is not shown; onError
    // still runs when intoView is false.
    if (data == null || (data is String && data.isEmpty())) {
        if (error != -1 && intoView) view?.setImageResource(error)
        onError?.invoke()
        return
    }
    val builder = ImageRequest.Builder(context)
        .data(if (data is String) optimizeUrl(data, if (originalSize) 0 else width, if (originalSize) 0 else height, false) else data)
    if (placeholder != -1) builder.placeholder(placeholder)
    if (error != -1) builder.error(error)
    // The request size is set only when both sides are positive; for example width 300 with height
    // 0 sets no size.
    if (originalSize) builder.size(Size.ORIGINAL) else if (width > 0 && height > 0) builder.size(width, height)
    // Turns off both memory and disk caching, for reads and writes alike.
    if (!cache) builder.memoryCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED)
    // Forbids the network, so the image can come only from a cache and a cache miss fails the
    // request.
    if (fromCacheOnly) builder.networkCachePolicy(CachePolicy.DISABLED)
    if (crossfade) builder.crossfade(true)
    // Circle crop runs before blur when both are set; with neither, no transformation is added.
    val transformations = listOfNotNull(if (circle) CircleCropTransformation() else null, if (blur) BlurTransformation() else null)
    if (transformations.isNotEmpty()) builder.transformations(transformations)
    builder.target(object : Target {
        // A placeholder replaces the current image. Without one, keepShown true leaves the
        // previous image visible and false clears the view.
        override fun onStart(placeholder: coil3.Image?) {
            if (!intoView) return
            if (placeholder != null) view?.setImageDrawable(placeholder.asDrawable(context.resources))
            else if (!keepShown) view?.setImageDrawable(null)
        }

        // The error drawable is set only when the request produced one; onError runs whether or
        // not the view is updated.
        override fun onError(error: coil3.Image?) {
            if (intoView && view != null) shownRequests.remove(view)
            if (intoView && error != null) view?.setImageDrawable(error.asDrawable(context.resources))
            onError?.invoke()
        }

        override fun onSuccess(result: coil3.Image) {
            val drawable = result.asDrawable(context.resources)
            if (intoView && view != null) shownRequests.remove(view)
            if (intoView) view?.setImageDrawable(drawable)
            // For example, a 1600x900 drawable with height 200 gives width 200*1600/900 = 355
            // after integer division. With height 0 the view's current height is used instead.
            if (fitWidth && view != null && drawable.intrinsicHeight > 0) {
                val shownHeight = if (height > 0) height else view.height
                view.layoutParams?.let {
                    it.width = shownHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
                    view.layoutParams = it
                }
            }
            onSuccess?.invoke(drawable)
        }
    })
    val disposable = SingletonImageLoader.get(context).enqueue(builder.build())
    // A request that has already finished is not stored, so the map holds only loads still in
    // flight.
    if (intoView && view != null && !disposable.isDisposed) shownRequests[view] = disposable
}

/**
 * The first true flag wins; fitCenter and centerCrop together give FIT_CENTER. With no flag the
 * result is null, and request then leaves the view's scale type alone.
 */
private fun scaleOf(fitCenter: Boolean, centerCrop: Boolean, centerInside: Boolean, fitXY: Boolean = false) = when {
    fitCenter -> ImageView.ScaleType.FIT_CENTER
    centerCrop -> ImageView.ScaleType.CENTER_CROP
    centerInside -> ImageView.ScaleType.CENTER_INSIDE
    fitXY -> ImageView.ScaleType.FIT_XY
    else -> null
}

/**
 * Returns the first id that is not -1, so pick(-1, 5, 7) is 5. When every id is -1 the result is
 * -1, which request treats as no resource.
 */
private fun pick(vararg ids: Int) = ids.firstOrNull { it != -1 } ?: -1

/**
 * Shared by every Image receiver. Weak keys let a discarded view be collected even if its entry
 * was never removed.
 */
private val shownRequests = WeakHashMap<ImageView, Disposable>()

/** Blurs by drawing the image at an eighth of its size and back. */
private class BlurTransformation : Transformation() {
    override val cacheKey: String = "BlurTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A 1000x600 bitmap goes down to 125x75 and back up, losing detail. maxOf(1, …) keeps
        // images narrower than 8 pixels at least one pixel wide.
        val small = Bitmap.createScaledBitmap(input, maxOf(1, input.width / 8), maxOf(1, input.height / 8), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}

/** A URL or drawable into an image view, with the options the screens name. */
fun Image.loadImage(
    context: Context?,
    url: Any?,
    width: Int,
    height: Int,
    imageView: ImageView?,
    showPlaceHolder: Boolean = false,
    withFitCenter: Boolean = false,
    fitCenter: Boolean = false,
    centerCrop: Boolean = false,
    requiresCenterCrop: Boolean = false,
    isCenterInside: Boolean = false,
    useBlurhash: Boolean = false,
    wrapContent: Boolean = false,
    setDynamicWidth: Boolean = false,
    isCacheEnabled: Boolean = true,
    cacheEnabled: Boolean = true,
    crossFade: Boolean = false,
    placeHolderId: Int = -1,
    placeholderId: Int = -1,
    placeholder: Int = -1,
    placeHolder: Int = -1,
    placeholderDrawableId: Int = -1,
    errorDrawableId: Int = -1,
    errorRes: Int = -1,
    errorPlaceholder: Int = -1,
    error: Int = -1,
    fallback: Int = -1,
    onLoadSuccess: (() -> Unit)? = null
) = request(
    context, url, width, height, imageView,
    placeholder = pick(placeHolderId, placeholderId, placeholder, placeHolder, placeholderDrawableId),
    error = pick(errorDrawableId, errorRes, errorPlaceholder, error, fallback),
    scaleType = scaleOf(withFitCenter || fitCenter, centerCrop || requiresCenterCrop, isCenterInside),
    keepShown = showPlaceHolder, blur = useBlurhash, originalSize = wrapContent,
    cache = isCacheEnabled && cacheEnabled, crossfade = crossFade, fitWidth = wrapContent || setDynamicWidth,
    onSuccess = onLoadSuccess?.let { { _: Drawable -> it() } }
)

/** A URL with the three switches of Image.get: keep the shown image, stretch it, round it. */
fun Image.loadImage(
    context: Context?,
    imageUrl: String?,
    width: Int,
    height: Int,
    imageView: ImageView?,
    placeHolderDrawable: Boolean = false,
    enableScaleXY: Boolean = false,
    enableRound: Boolean = false,
    isCenterCrop: Boolean = false,
    isBlur: Boolean = false,
    onLoadFailedAction: (() -> Unit)? = null
) = request(
    context, imageUrl, width, height, imageView,
    scaleType = scaleOf(false, isCenterCrop, false, enableScaleXY),
    keepShown = placeHolderDrawable, circle = enableRound, blur = isBlur, onError = onLoadFailedAction
)

/** The result goes to callback (success and failure); the view is left to it. */
fun Image.loadImage(context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, callback: Image.Callback?) =
    request(context, url, width, height, imageView, intoView = callback == null,
        onSuccess = { callback?.onSuccess(it) }, onError = { callback?.onError() })

/**
 * Each request reports success or failure to the listener. An empty source reports failure at
 * once, and a null context reports nothing.
 */
fun Image.loadImage(context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, listener: ImageLoadListener) =
    request(context, url, width, height, imageView, onSuccess = { listener.onLoadSuccess() }, onError = { listener.onLoadFailed() })

/**
 * Same as the Callback form, with the view and the data swapped in the parameter order.
 */
fun Image.loadImage(context: Context?, imageView: ImageView?, url: Any?, reqWidth: Int, reqHeight: Int, callback: Image.Callback?) =
    loadImage(context, url, reqWidth, reqHeight, imageView, callback)

/**
 * keepOriginalSize both loads at full size and, after loading, widens the view to the image's
 * aspect ratio.
 */
fun Image.loadImage(context: Context?, iv: ImageView?, content: Any?, width: Int, height: Int, keepOriginalSize: Boolean) =
    request(context, content, width, height, iv, originalSize = keepOriginalSize, fitWidth = keepOriginalSize)

/**
 * Only the parameter order differs from the two forms below; each passes a placeholder and an
 * error resource.
 */
fun Image.loadImage(context: Context?, imageView: ImageView?, imageUrl: Any?, reqWidth: Int, reqHeight: Int, placeHolderResId: Int, errorResId: Int) =
    request(context, imageUrl, reqWidth, reqHeight, imageView, placeholder = placeHolderResId, error = errorResId)

fun Image.loadImage(logo: ImageView?, context: Context?, imageUrl: Any?, thumbWidth: Int, thumbHeight: Int, placeholderDrawableResId: Int, errorDrawableResId: Int) =
    request(context, imageUrl, thumbWidth, thumbHeight, logo, placeholder = placeholderDrawableResId, error = errorDrawableResId)

fun Image.loadImage(imageView: ImageView?, imageUrl: Any?, context: Context?, imageWidth: Int, imageHeight: Int, placeHolder: Int, errorPlaceHolder: Int) =
    request(context, imageUrl, imageWidth, imageHeight, imageView, placeholder = placeHolder, error = errorPlaceHolder)

fun Image.loadImage(imageView: ImageView?, context: Context?, path: Any?, width: Int, height: Int) =
    request(context, path, width, height, imageView)

/**
 * target here is the data to load, not a Coil target.
 */
fun Image.loadImage(context: Context?, target: Any?, view: ImageView?, width: Int, height: Int, placeHolder: Int, errorHolder: Int) =
    request(context, target, width, height, view, placeholder = placeHolder, error = errorHolder)

/**
 * isAutoSize only resizes the view's width after loading; the request is still sized width by
 * height.
 */
fun Image.loadImage(context: Context?, data: Any?, target: ImageView?, width: Int, height: Int, isAutoSize: Boolean) =
    request(context, data, width, height, target, fitWidth = isAutoSize)

fun Image.loadImage(context: Context?, data: Any?, into: ImageView?, overrideWidth: Int, overrideHeight: Int) =
    request(context, data, overrideWidth, overrideHeight, into)

/** The same request written as a call with the image first. */
fun loadImage(image: Image, context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, round: Boolean = false, isJustLoadImageFromCache: Boolean = false, token: Int = -1) =
    image.request(context, url, width, height, imageView, error = token, circle = round, fromCacheOnly = isJustLoadImageFromCache)

/**
 * Sets only a placeholder, so a failed load shows no error drawable.
 */
fun Image.load(context: Context?, url: Any?, requestWidth: Int, requestHeight: Int, view: ImageView?, placeHolderId: Int = -1) =
    request(context, url, requestWidth, requestHeight, view, placeholder = placeHolderId)

/**
 * rounding applies the circle-crop transformation.
 */
fun Image.loadImageView(context: Context?, imageUrl: Any?, width: Int, height: Int, viewTarget: ImageView?, rounding: Boolean = false) =
    request(context, imageUrl, width, height, viewTarget, circle = rounding)

/**
 * The same resource serves as both placeholder and error drawable.
 */
fun Image.loadImageWithPlaceholder(context: Context?, imageUrl: Any?, width: Int, height: Int, viewTarget: ImageView?, placeholder: Int = -1) =
    request(context, imageUrl, width, height, viewTarget, placeholder = placeholder, error = placeholder)

/**
 * Sets only an error drawable, and FIT_CENTER when withFitCenter is true.
 */
fun Image.loadUrlImage(context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, withFitCenter: Boolean = false, errorPlaceholder: Int = -1) =
    request(context, url, width, height, imageView, error = errorPlaceholder, scaleType = scaleOf(withFitCenter, false, false))
