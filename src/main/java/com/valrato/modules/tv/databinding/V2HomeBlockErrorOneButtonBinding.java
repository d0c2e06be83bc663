/*
 * Turns the one-button error block layout into typed fields. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up each required child by id and throws if one is
 * absent. The result holds the root plus a button, a banner image and a message text view, and
 * getRoot returns the same root bind received.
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

public final class V2HomeBlockErrorOneButtonBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvMessage;

  public V2HomeBlockErrorOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPositive, @NonNull ImageView ivBanner, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btPositive = btPositive;
    this.ivBanner = ivBanner;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2HomeBlockErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2HomeBlockErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; the add is done
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_home_block_error_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2HomeBlockErrorOneButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Lookups run as bt_positive, iv_banner, tv_message. If iv_banner and tv_message are both
    // absent, the block exits at iv_banner and only that name is reported.
    missingId: {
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

      return new V2HomeBlockErrorOneButtonBinding((ConstraintLayout) rootView, btPositive,
          ivBanner, tvMessage);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/iv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
