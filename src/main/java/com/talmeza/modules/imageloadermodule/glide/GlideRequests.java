/*
 * Request manager that creates GlideRequest objects for every resource class it is asked for.
 * Options handed up to the superclass through the protected a(RequestOptions) are always
 * GlideOptions: plain RequestOptions are wrapped first. asDrawable and c return superclass results
 * cast to GlideRequest.
 */
package com.talmeza.modules.imageloadermodule.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} that creates {@link GlideRequest}s and keeps its default options as
 * {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * The cast holds only when super.d() returns a GlideRequest.
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.d();
  }

  @CheckResult
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Bitmap> c() {
    return (GlideRequest<Bitmap>) super.c();
  }

  /**
   * For example, a plain RequestOptions becomes new GlideOptions().a(requestOptions) before it
   * reaches the superclass, while a GlideOptions passes through as it is.
   */
  @Override
  protected void a(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.a(requestOptions);
    } else {
      super.a(new GlideOptions().a(requestOptions));
    }
  }
}
