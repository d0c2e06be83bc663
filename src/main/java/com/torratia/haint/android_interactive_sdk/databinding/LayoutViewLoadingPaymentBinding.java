/*
 * Binds the loading-payment layout, whose root is a ConstraintLayout holding two guidelines, a
 * progress bar and a message text view. Both inflate methods create a fresh root from the layout,
 * add it to a parent only on request, and pass that root to bind. bind looks up the four children
 * by id and then casts the root. A missing child stops bind with an exception naming that child's
 * id.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class LayoutViewLoadingPaymentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives, letting getRoot return the
   * layout type without further casts by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndLoading;

  @NonNull
  public final Guideline glStartLoading;

  @NonNull
  public final ProgressBar pbLoadingMessage;

  @NonNull
  public final TextView tvLoadingMessage;

  private LayoutViewLoadingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEndLoading, @NonNull Guideline glStartLoading,
      @NonNull ProgressBar pbLoadingMessage, @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.glEndLoading = glEndLoading;
    this.glStartLoading = glStartLoading;
    this.pbLoadingMessage = pbLoadingMessage;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLoadingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLoadingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root; a
    // non-null parent still supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_view_loading_payment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLoadingPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The first null lookup ends the block with id still pointing at that view, skipping the
    // constructor.
    missingId: {
      id = R.id.gl_end_loading;
      Guideline glEndLoading = ViewBindings.findChildViewById(rootView, id);
      if (glEndLoading == null) {
        break missingId;
      }

      id = R.id.gl_start_loading;
      Guideline glStartLoading = ViewBindings.findChildViewById(rootView, id);
      if (glStartLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_message;
      ProgressBar pbLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is this layout's ConstraintLayout root; any other
      // root type throws ClassCastException here, after all four children were found.
      return new LayoutViewLoadingPaymentBinding((ConstraintLayout) rootView, glEndLoading,
          glStartLoading, pbLoadingMessage, tvLoadingMessage);
    }
    // getResourceName yields the package-qualified name, so the message shows which id of this
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
