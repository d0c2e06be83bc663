/*
 * Wraps the layout_login_qr_code layout, whose root is a single WebView exposed both as rootView
 * and as wvQrCode.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class LayoutLoginQrCodeBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView wvQrCode;

  public LayoutLoginQrCodeBinding(@NonNull WebView rootView, @NonNull WebView wvQrCode) {
    this.rootView = rootView;
    this.wvQrCode = wvQrCode;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the WebView is added to
    // it below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginQrCodeBinding bind(@NonNull View rootView) {
    // Rejects a null root by name, because no child lookup runs here to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root WebView cast, not a view searched for by id, so configuring wvQrCode
    // configures rootView; a root that is not a WebView throws ClassCastException.
    WebView wvQrCode = (WebView) rootView;

    return new LayoutLoginQrCodeBinding((WebView) rootView, wvQrCode);
  }
}
