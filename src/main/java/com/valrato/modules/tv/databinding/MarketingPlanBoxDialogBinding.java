/*
 * Binds the marketing_plan_box_dialog layout: two buttons, a card view, an image and a title under
 * a FrameLayout root. inflate builds the layout detached and routes it through bind, so inflating
 * and binding an existing view go through the same checks. bind searches ids in a fixed order,
 * buttons first, then the card, image and title. The first missing one ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class MarketingPlanBoxDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * cvThumb and ivThumb are found by separate lookups under rootView; bind does not check how they
   * are nested relative to each other.
   */
  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTitle;

  public MarketingPlanBoxDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull ICardView cvThumb, @NonNull ImageView ivThumb,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketingPlanBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingPlanBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added with parent.addView after inflation, so a
    // null parent then throws.
    View root = inflater.inflate(R.layout.marketing_plan_box_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingPlanBoxDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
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

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root to FrameLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new MarketingPlanBoxDialogBinding((FrameLayout) rootView, btNegative, btPositive,
          cvThumb, ivThumb, tvTitle);
    }
    // If iv_thumb is missing, id is R.id.iv_thumb and getResourceName gives its qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
