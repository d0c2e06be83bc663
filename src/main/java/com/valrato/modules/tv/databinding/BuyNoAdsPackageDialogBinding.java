/*
 * Gives typed access to R.layout.buy_no_ads_package_dialog. inflate builds the tree and passes its
 * root to bind. bind finds a Button, a ShapeableImageView and a TextView by ID and stores them,
 * with the RelativeLayout root, in final fields. If any of the three is absent, bind throws a
 * NullPointerException naming the first missing ID in lookup order.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrato.modules.tv.R;

public final class BuyNoAdsPackageDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final ShapeableImageView ivPackage;

  @NonNull
  public final TextView tvContent;

  public BuyNoAdsPackageDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btAction,
      @NonNull ShapeableImageView ivPackage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivPackage = ivPackage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyNoAdsPackageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root receives layout params for parent but is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BuyNoAdsPackageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_no_ads_package_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so a break leaves it on the view that was not found. For
   * example, if ivPackage is missing, bt_action is found, id is R.id.ivPackage, and the exception
   * names it; tv_content is then never looked up.
   */
  @NonNull
  public static BuyNoAdsPackageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ShapeableImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a RelativeLayout.
      return new BuyNoAdsPackageDialogBinding((RelativeLayout) rootView, btAction, ivPackage,
          tvContent);
    }
    // getResourceName supplies the ID's name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
