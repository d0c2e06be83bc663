/*
 * Binds the v2_home_block_error layout, a ConstraintLayout root with two buttons, a banner image
 * and a message text. Both inflate overloads funnel into bind. bind finds bt_negative,
 * bt_positive, iv_banner and tv_message in that order and constructs the binding only when all
 * four exist. The first absent id ends the search and is reported by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class V2HomeBlockErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvMessage;

  /**
   * btNegative and btPositive share the Button type, so only their position in this signature
   * keeps them apart; bind passes the negative button first.
   */
  public V2HomeBlockErrorBinding(@NonNull ConstraintLayout root, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull ImageView ivBanner, @NonNull TextView tvMessage) {
    this.root = root;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ivBanner = ivBanner;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static V2HomeBlockErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2HomeBlockErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below does the attaching, so root
    // is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.v2_home_block_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2HomeBlockErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order, so only the earliest missing view is reported even when several
    // are absent.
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

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new V2HomeBlockErrorBinding((ConstraintLayout) rootView, btNegative, btPositive,
          ivBanner, tvMessage);
    }
    // Reached only through a break, with id naming the failed lookup. For example, it is
    // R.id.iv_banner when both buttons exist but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
