/*
 * Binds a layout whose only view is a WebView root, exposed both as root and as wvQrCode, which
 * are the same object. The inflate overloads create the view detached, optionally add it to a
 * parent, and hand it to bind.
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

public final class LayoutShoppertainmentQrCodeBinding implements ViewBinding {
  @NonNull
  public final WebView root;

  @NonNull
  public final WebView wvQrCode;

  public LayoutShoppertainmentQrCodeBinding(@NonNull WebView root, @NonNull WebView wvQrCode) {
    this.root = root;
    this.wvQrCode = wvQrCode;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShoppertainmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppertainmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_shoppertainment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppertainmentQrCodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root that is not a WebView throws ClassCastException here.
    WebView wvQrCode = (WebView) rootView;

    return new LayoutShoppertainmentQrCodeBinding((WebView) rootView, wvQrCode);
  }
}
