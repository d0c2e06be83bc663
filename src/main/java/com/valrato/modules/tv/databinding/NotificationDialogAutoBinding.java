/*
 * Binds the notification_dialog_auto layout, a FrameLayout holding two ViewStub placeholders.
 * inflate creates the layout and passes the root to bind, which finds vt_image then vt_logo and
 * throws naming the first missing one. The fields hold the stubs themselves, so whatever either
 * stub inflates is not reachable through this binding.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class NotificationDialogAutoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub vtImage;

  @NonNull
  public final ViewStub vtLogo;

  public NotificationDialogAutoBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vtImage,
      @NonNull ViewStub vtLogo) {
    // A ViewStub removes itself from its parent when inflated, so these stub references only
    // reflect the tree as it was when bind ran.
    this.rootView = rootView;
    this.vtImage = vtImage;
    this.vtLogo = vtLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_dialog_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogAutoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // bind must run before either stub is inflated, since an inflated stub is no longer in the
    // tree and its lookup would take this block's break path.
    missingId: {
      id = R.id.vt_image;
      ViewStub vtImage = ViewBindings.findChildViewById(rootView, id);
      if (vtImage == null) {
        break missingId;
      }

      id = R.id.vt_logo;
      ViewStub vtLogo = ViewBindings.findChildViewById(rootView, id);
      if (vtLogo == null) {
        break missingId;
      }

      // Binding a root that is not a FrameLayout throws ClassCastException here.
      return new NotificationDialogAutoBinding((FrameLayout) rootView, vtImage, vtLogo);
    }
    // With both stubs absent, the message names vt_image, the first id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
