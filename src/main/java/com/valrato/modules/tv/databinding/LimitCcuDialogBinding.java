/*
 * Binds the limit-CCU dialog layout: a FrameLayout root with exit and retry buttons, a
 * ConstraintLayout container, and title and description text views. The inflate overloads build
 * the view detached, attach it on request, and pass it to bind. bind looks up the five children in
 * a fixed order and throws naming the first id it cannot find. The root is never searched for by
 * id; it is only cast.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LimitCcuDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already resolved. Calling it directly skips the missing-view checks.
   */
  public LimitCcuDialogBinding(@NonNull FrameLayout root, @NonNull Button btnExit,
      @NonNull Button btnRetry, @NonNull ConstraintLayout container,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LimitCcuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitCcuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.limit_ccu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitCcuDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      // Lookups run btnExit, btnRetry, container, tv_description, tvTitle. If several are missing,
      // only the first in this order is reported.
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Example: with both buttons found but no container, id is R.id.container when the block is
      // left, so the error names that id.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a FrameLayout passes every lookup and fails here with
      // ClassCastException.
      return new LimitCcuDialogBinding((FrameLayout) rootView, btnExit, btnRetry, container,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
