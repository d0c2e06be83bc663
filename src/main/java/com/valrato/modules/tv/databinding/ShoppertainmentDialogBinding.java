/*
 * Wraps the shoppertainment_dialog layout so callers get each required child view as a typed,
 * non-null field instead of repeating lookups. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent afterwards if asked, and hand the root to bind. bind resolves
 * every child by id in a fixed order and builds the instance only when all fifteen are found. If a
 * lookup fails, it throws a NullPointerException naming the first missing id, so a layout edit
 * that drops a view shows up at bind time instead of as a later null dereference.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.vod.shoppertainment.StackImageView;

public final class ShoppertainmentDialogBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout; bind casts the given view to this type, so a
   * layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout ctlDetailProduct;

  @NonNull
  public final ConstraintLayout ctlListProduct;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as the project's StackImageView, so the view carrying this id must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final StackImageView llListIvProduct;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvListDes;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvQrMessage;

  @NonNull
  public final TextView tvQrTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewBottom;

  /**
   * Stores the views as given and checks none of them; the non-null guarantee comes from bind, so
   * a caller using this constructor directly must pass views that were actually found.
   */
  public ShoppertainmentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ConstraintLayout ctlDetailProduct, @NonNull ConstraintLayout ctlListProduct,
      @NonNull CardView cvImage, @NonNull ImageView ivImage, @NonNull ImageView ivQrCode,
      @NonNull StackImageView llListIvProduct, @NonNull TextView tvDes, @NonNull TextView tvListDes,
      @NonNull TextView tvListTitle, @NonNull TextView tvQrMessage, @NonNull TextView tvQrTitle,
      @NonNull TextView tvTitle, @NonNull View viewBackground, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ctlDetailProduct = ctlDetailProduct;
    this.ctlListProduct = ctlListProduct;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.llListIvProduct = llListIvProduct;
    this.tvDes = tvDes;
    this.tvListDes = tvListDes;
    this.tvListTitle = tvListTitle;
    this.tvQrMessage = tvQrMessage;
    this.tvQrTitle = tvQrTitle;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object held in rootView, meeting the ViewBinding contract with the narrower
    // ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static ShoppertainmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppertainmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given means the parent only supplies layout params, and
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.shoppertainment_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null despite its
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppertainmentDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // For example, if tv_des is absent, the block exits with id equal to R.id.tv_des, and the
    // message carries that view's resource name, not the id of the last lookup.
    missingId: {
      id = R.id.btn_close;
      // The result type is inferred from the assignment target, so a view with this id but an
      // incompatible class fails with ClassCastException here rather than returning null.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ctl_detail_product;
      ConstraintLayout ctlDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (ctlDetailProduct == null) {
        break missingId;
      }

      id = R.id.ctl_list_product;
      ConstraintLayout ctlListProduct = ViewBindings.findChildViewById(rootView, id);
      if (ctlListProduct == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_list_iv_product;
      StackImageView llListIvProduct = ViewBindings.findChildViewById(rootView, id);
      if (llListIvProduct == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_list_des;
      TextView tvListDes = ViewBindings.findChildViewById(rootView, id);
      if (tvListDes == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_message;
      TextView tvQrMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMessage == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new ShoppertainmentDialogBinding((ConstraintLayout) rootView, btnClose,
          ctlDetailProduct, ctlListProduct, cvImage, ivImage, ivQrCode, llListIvProduct, tvDes,
          tvListDes, tvListTitle, tvQrMessage, tvQrTitle, tvTitle, viewBackground, viewBottom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
