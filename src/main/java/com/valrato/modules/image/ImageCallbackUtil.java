/*
 * Offers one static helper, annotated for main-thread use, that accepts an Image.Callback.
 */
package com.valrato.modules.image;

import androidx.annotation.MainThread;

public final class ImageCallbackUtil {
   @MainThread
   public static void dispatchCallback(Image.Callback callback) {
   }
}
