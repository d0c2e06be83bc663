/*
 * Each overload passes its argument straight to Glide.with, so the returned manager is tied to
 * that context, activity or fragment.
 */
package com.talmeza.modules.imageloadermodule.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Static entry points that return Glide's request managers.
 */
public final class GlideApp {
  /**
   * Private so the class cannot be instantiated and is used only through its static methods.
   */
  private GlideApp() {}

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }
}
