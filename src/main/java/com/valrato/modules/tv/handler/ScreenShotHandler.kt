/*
 * Captures the current window into a Drawable kept in one shared slot, which currentScreenShot
 * returns. On API 26 and above, PixelCopy copies the window's pixels asynchronously and the
 * listener stores the result. A failed copy falls back to drawing the decor view's root into a
 * Canvas, which is also the only path on older versions. Because PixelCopy completes later,
 * calling currentScreenShot right after captureScreenshot can still return the previous image or
 * null.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import android.view.Window
import androidx.annotation.RequiresApi
import com.valrato.modules.util.fplay.log.Logger

object ScreenShotHandler {

  /**
   * Holds the last successful capture; each new capture replaces it and nothing clears it.
   */
  private var screenShot: Drawable? = null

  @RequiresApi(Build.VERSION_CODES.O)
  /**
   * Sử dụng PixelCopy
   * Android O trở lên mới hỗ trợ
   */
  private fun takeScreenShotByPixelCopy(
    window: Window,
    context: Context,
  ) {
    val startTime = System.currentTimeMillis()
    Logger.debug("ScreenShotHandler --> takeScreenShotByPixelCopy")
    // The bitmap takes the decor view's current size, so the view must already be laid out with a
    // non-zero size.
    val bitmap = Bitmap.createBitmap(
      /* width = */ window.decorView.width,
      /* height = */ window.decorView.height,
      /* config = */ Bitmap.Config.ARGB_8888
    )
    PixelCopy.request(
      /* source = */ window,
      /* dest = */ bitmap,
      /* listener = */ { copyResult ->
        onPixelCopied(context, bitmap, startTime, window, copyResult)
      },
      /* listenerThread = */ Handler()
    )
  }

  private fun onPixelCopied(
    context: Context,
    bitmap: Bitmap,
    startTime: Long,
    window: Window,
    copyResult: Int,
  ) {
    // Any result other than SUCCESS triggers the synchronous Canvas redraw instead.
    if (copyResult == PixelCopy.SUCCESS) {
      screenShot = BitmapDrawable(context.resources, bitmap)
      Logger.debug("ScreenShotHandler --> takeScreenShotByPixelCopy --> Time: ${System.currentTimeMillis() - startTime}")
    } else {
      takeScreenShotBelowAndroidO(context, window)
    }
  }

  /**
   * Vẽ lại ui bằng class Canvas
   */
  private fun takeScreenShotBelowAndroidO(
    context: Context,
    window: Window,
  ) {
    Logger.debug("ScreenShotHandler --> takeScreenShotBelowAndroidO")
    val startTime = System.currentTimeMillis()
    val view = window.decorView.rootView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Renders the view hierarchy onto the bitmap on the calling thread.
    view.draw(canvas)
    screenShot = BitmapDrawable(context.resources, bitmap)
    Logger.debug("ScreenShotHandler --> takeScreenShotBelowAndroidO --> Time: ${System.currentTimeMillis() - startTime}")
  }

  fun captureScreenshot(context: Context?, window: Window?) {
    // A null context or window makes the call a no-op and leaves the earlier screenshot in place.
    if (context == null) return
    if (window == null) return
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        takeScreenShotByPixelCopy(window, context)
      } else {
        takeScreenShotBelowAndroidO(context, window)
      }
    } catch (e: Exception) {
    }
  }

  fun currentScreenShot() = screenShot
}
