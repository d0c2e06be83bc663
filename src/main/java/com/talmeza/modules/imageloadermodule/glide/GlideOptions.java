/*
 * Narrows the return type of the RequestOptions builder methods to GlideOptions so that calls
 * chain without casts at the call site. Every override except N calls the superclass method and
 * casts its result. Those casts succeed only while the superclass returns an object whose runtime
 * class is GlideOptions. GlideRequest and GlideRequests build GlideOptions with new
 * GlideOptions().a(...) and then apply further options to it.
 */
package com.talmeza.modules.imageloadermodule.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose builder methods return {@link GlideOptions}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlideOptions extends RequestOptions implements Cloneable {
  // CheckResult lets lint warn when a caller drops the returned options.
  @CheckResult
  @NonNull
  public final GlideOptions dontTransform() {
    return (GlideOptions) super.c();
  }

  @CheckResult
  @NonNull
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.e();
  }

  // Unlike its neighbours, this method ignores the superclass result and returns this. The caller
  // therefore always gets back the same instance it called on.
  @Override
  @NonNull
  public final GlideOptions N() {
    super.N();
    return (GlideOptions) this;
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions O() {
    return (GlideOptions) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions P() {
    return (GlideOptions) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions d() {
    return (GlideOptions) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions b(boolean value) {
    return (GlideOptions) super.b(value);
  }

  // If the superclass clone returns a different runtime class, this cast throws
  // ClassCastException.
  @CheckResult
  @Override
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(float sizeMultiplier) {
    return (GlideOptions) super.a(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull Priority priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(boolean value) {
    return (GlideOptions) super.a(value);
  }

  // GlideRequest.override passes its width and height here unchanged.
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(int width, int height) {
    return (GlideOptions) super.a(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull Key key) {
    return (GlideOptions) super.a(key);
  }

  @Override
  @CheckResult
  @NonNull
  public final <T> GlideOptions a(@NonNull Option<T> option, @NonNull T value) {
    return (GlideOptions) super.a(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull Class<?> clazz) {
    return (GlideOptions) super.a(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull DecodeFormat format) {
    return (GlideOptions) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  // GlideRequest and GlideRequests call this on a fresh GlideOptions to carry a plain
  // RequestOptions over before applying more changes.
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull RequestOptions other) {
    return (GlideOptions) super.a(other);
  }

  // Unlike most builders here, this one has no CheckResult, so lint gives no warning when its
  // result is ignored.
  @Override
  @NonNull
  public final GlideOptions a() {
    return (GlideOptions) super.a();
  }
}
