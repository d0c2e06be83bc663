/*
 * Request builder whose option methods route every change through GlideOptions and return this, so
 * calls chain with the GlideRequest type kept. Methods that take a RequestOptions, a transition, a
 * size multiplier, a model object or a string pass their argument to the superclass and return
 * this. loadBitmap instead returns the superclass result, cast.
 */
package com.talmeza.modules.imageloadermodule.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestBuilder} whose option methods return {@link GlideRequest} and keep its options as
 * {@link GlideOptions}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  GlideRequest(
      @NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // If a() gives a GlideOptions, the change is applied to it directly. Otherwise a new
  // GlideOptions receives f through a(f) first, and the result is stored back in f. For example,
  // override(200, 100) on a builder without GlideOptions stores new GlideOptions().a(f).a(200,
  // 100) in f.
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).a(width, height);
    } else {
      f = new GlideOptions().a(f).a(width, height);
    }
    return this;
  }

  // Same branch as override, applying d() instead of a size.
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> autoClone() {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).d();
    } else {
      f = new GlideOptions().a(f).d();
    }
    return this;
  }

  // Same branch, applying GlideOptions.dontAnimate.
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> dontAnimateOptions() {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).dontAnimate();
    } else {
      f = new GlideOptions().a(f).dontAnimate();
    }
    return this;
  }

  // The cast succeeds only while super.clone returns a GlideRequest.
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    GlideRequest<TranscodeType> clone = (GlideRequest<TranscodeType>) super.clone();
    return clone;
  }

  // Same branch; the strategy goes to GlideOptions.a(DiskCacheStrategy).
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy diskCacheStrategy) {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).a(diskCacheStrategy);
    } else {
      f = new GlideOptions().a(f).a(diskCacheStrategy);
    }
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> dontTransformOptions() {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).dontTransform();
    } else {
      f = new GlideOptions().a(f).dontTransform();
    }
    return this;
  }

  // Same branch; the flag goes to GlideOptions.a(boolean).
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).a(onlyRetrieveFromCache);
    } else {
      f = new GlideOptions().a(f).a(onlyRetrieveFromCache);
    }
    return this;
  }

  // Same branch; the bitmap transformation goes to GlideOptions.a(Transformation).
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    if (a() instanceof GlideOptions) {
      f = ((GlideOptions) a()).a(transformation);
    } else {
      f = new GlideOptions().a(f).a(transformation);
    }
    return this;
  }

  // Returns this rather than the superclass result, so chaining keeps the GlideRequest type.
  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@NonNull RequestOptions requestOptions) {
    super.a(requestOptions);
    return this;
  }

  // The superclass result is discarded and this is returned, in the same way as for the options
  // overload.
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    super.a(sizeMultiplier);
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@Nullable Object object) {
    super.a(object);
    return this;
  }

  // Unlike the neighbouring methods, this returns the superclass result cast to GlideRequest. A
  // ClassCastException follows if that result is not a GlideRequest.
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.a(bitmap);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@Nullable String string) {
    super.a(string);
    return this;
  }
}
