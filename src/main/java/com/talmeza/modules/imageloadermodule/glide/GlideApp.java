package com.talmeza.modules.imageloadermodule.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Static entry points that return {@link GlideRequests}.
 */
public final class GlideApp {
  private GlideApp() {}

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // Each cast holds only if Glide hands out GlideRequests as its request managers. Otherwise it
    // throws ClassCastException.
    return (GlideRequests) Glide.e(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.a(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.a(fragment);
  }
}
