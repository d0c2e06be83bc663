/*
 * Exposes the warning_dialog_required_vip_dialog_fragment layout, a ConstraintLayout root with two
 * buttons, a vertical guideline, a background image, a title and a message. The inflate overloads
 * load the layout and delegate to bind, while bind can also wrap a root obtained some other way.
 * bind resolves all six children in a fixed order and builds the object only after every lookup
 * succeeds. On the first missing child it throws with that view's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class WarningDialogRequiredVipDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * Guidelines are views in the hierarchy, so this one must be present like any other child or
   * bind throws.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all six children plus the root already resolved and only stores them.
   */
  public WarningDialogRequiredVipDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull Guideline glVertical,
      @NonNull ImageView ivBackground, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.glVertical = glVertical;
    this.ivBackground = ivBackground;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogRequiredVipDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogRequiredVipDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the attachToParent check
    // below is the only place the root is added, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.warning_dialog_required_vip_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogRequiredVipDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits here with id left at the failed lookup; a layout without iv_background
    // stops at the fourth check, before tv_message and tv_title are tried.
    missingId: {
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      // The guideline is looked up with its own class as the target type; the lookup returns null
      // only when no view inside rootView carries the id.
      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all six children were
      // found.
      return new WarningDialogRequiredVipDialogFragmentBinding((ConstraintLayout) rootView,
          btNegative, btPositive, glVertical, ivBackground, tvMessage, tvTitle);
    }
    // In that case the exception message is the fixed prefix followed by the resource name for
    // iv_background, in package:id/iv_background form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
