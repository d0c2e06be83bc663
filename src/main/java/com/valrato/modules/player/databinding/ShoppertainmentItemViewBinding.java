/*
 * Binds the shoppertainment_item_view layout: a ConstraintLayout root that also serves as
 * btShoppertainment, containing a CardView, an ImageView and a TextView. Callers inflate through
 * either inflate overload or pass an inflated root to bind. bind resolves cvIcon, ivIcon and tvDes
 * by id in that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException carrying the first missing resource name.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class ShoppertainmentItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btShoppertainment;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  private ShoppertainmentItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btShoppertainment, @NonNull CardView cvIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btShoppertainment = btShoppertainment;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppertainmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppertainmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item's own ConstraintLayout; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.shoppertainment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppertainmentItemViewBinding bind(@NonNull View rootView) {
    // The root serves as both the button field and getRoot. A root of another type throws
    // ClassCastException here, before any lookup runs.
    ConstraintLayout btShoppertainment = (ConstraintLayout) rootView;

    int id;
    // Each break leaves id at the failed lookup. With cv_icon and iv_icon present but no tv_des,
    // id is R.id.tv_des and the message names that id.
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ShoppertainmentItemViewBinding((ConstraintLayout) rootView, btShoppertainment,
          cvIcon, ivIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
