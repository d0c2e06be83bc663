package com.valrato.modules.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Image {
   /**
    * The booleans here come in the order circle, animate, useBlur. The url overloads below take
    * useBlur, circle, animate. All are plain booleans, so swapping them still compiles but
    * silently changes the result.
    */
   void get(@Nullable Context context, @NotNull Object model, int placeholder, int error, @Nullable ImageView imageView, @Nullable Image.Callback callback, boolean circle, boolean animate, boolean useBlur, int width, int height);

   /**
    * Unlike the model overloads, this one reports completion through onFinish rather than
    * Image.Callback. The url may be null.
    */
   void get(@Nullable Context context, @Nullable String url, int placeholder, int error, @Nullable ImageView imageView, boolean useBlur, boolean circle, boolean animate, int cachePriority, int index, @NotNull Function0<Unit> onFinish);

   void get(@Nullable Context context, @Nullable String url, int placeholder, int error, @Nullable ImageView imageView, boolean useBlur, boolean circle, boolean animate, int cachePriority, int index, boolean override, int width, int height, int cornerRadius, int borderWidth, @NotNull Function0<Unit> onFinish);

   void getWithUpSizeTransformation(@Nullable Context context, @NotNull Object model, int placeholder, int error, @Nullable ImageView imageView, @Nullable Image.Callback callback, boolean circle, boolean animate, boolean useBlur, int width, int height);

   @NotNull
   String checkUrl(@NotNull String url);

   @NotNull
   String optimizeUrl(@NotNull String url, int width, int height, boolean round);

   @NotNull
   String convertUrl(@NotNull String url, int width, int height, boolean round);

   @NotNull
   String convertUrl(@NotNull String url, int width, int height, boolean round, int index, int placeholder);

   int round(int value);

   @NotNull
   String removeConvertFormat(@NotNull String model, boolean isOriginalImageFormat);

   public interface Callback {
      @MainThread
      void onSuccess(@NotNull Drawable drawable);

      @MainThread
      void onError();
   }
}
