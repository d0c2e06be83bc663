/*
 * Wraps the dialog_keyboard_banner layout, whose root is a LinearLayout, in typed fields: title,
 * hint, error and confirm texts, a keyboard view and a confirm container. inflate builds the tree
 * and hands it to bind. bind looks up the seven required children in order and stops at the first
 * one that is absent. It throws a NullPointerException naming that view, so a returned binding
 * always has every field set.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.BDAKeyboardView;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

public final class DialogKeyboardBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bnConfirm;

  @NonNull
  public final SfTextView edtName;

  @NonNull
  public final BDAKeyboardView keyboard;

  @NonNull
  public final SfTextView tvConfirm;

  @NonNull
  public final SfTextView tvError;

  @NonNull
  public final SfTextView tvHint;

  @NonNull
  public final SfTextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private DialogKeyboardBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bnConfirm, @NonNull SfTextView edtName,
      @NonNull BDAKeyboardView keyboard, @NonNull SfTextView tvConfirm,
      @NonNull SfTextView tvError, @NonNull SfTextView tvHint, @NonNull SfTextView tvTitle) {
    this.rootView = rootView;
    this.bnConfirm = bnConfirm;
    this.edtName = edtName;
    this.keyboard = keyboard;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root joins the parent is decided by
    // the next step.
    View root = inflater.inflate(R.layout.dialog_keyboard_banner, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up. A null result breaks out with that id, so
    // later lookups are skipped and only the first gap is reported.
    missingId: {
      id = R.id.bn_confirm;
      RelativeLayout bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
        break missingId;
      }

      // The ids mix bn_confirm with camelCase names, and each lookup must use the exact id
      // declared in the layout.
      id = R.id.edtName;
      SfTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.keyboard;
      BDAKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SfTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      SfTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHint;
      SfTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SfTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout, which
      // getRoot's return type depends on.
      return new DialogKeyboardBannerBinding((LinearLayout) rootView, bnConfirm, edtName, keyboard,
          tvConfirm, tvError, tvHint, tvTitle);
    }
    // Reached only on break. For example, a missing tvHint with everything before it present
    // produces a message ending in tvHint's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
