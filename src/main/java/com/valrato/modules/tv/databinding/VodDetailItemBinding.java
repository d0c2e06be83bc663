/*
 * Binds the views of the vod_detail_item layout so callers can use typed fields instead of calling
 * findViewById. Either inflate the layout through one of the two inflate methods, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each of the fifteen child
 * views by id and fails on the first one it cannot find. On success, every field holds a non-null
 * reference into a single view tree.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;

public final class VodDetailItemBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns. bind casts the given root to
   * ConstraintLayout, so a layout whose root has any other type fails with ClassCastException, and
   * only after all child lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btBuyPackage;

  @NonNull
  public final MaterialButton btFollow;

  @NonNull
  public final MaterialButton btPlay;

  @NonNull
  public final MaterialButton btReplay;

  @NonNull
  public final Flow fButton;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final ContentLinearLayout llRating;

  @NonNull
  public final ContentLinearLayout llType;

  @NonNull
  public final AppCompatTextView tvClassifyContentDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvShortDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references without checking them. bind is the path that guarantees each one is
   * non-null and belongs to the same tree.
   */
  public VodDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btBuyPackage, @NonNull MaterialButton btFollow,
      @NonNull MaterialButton btPlay, @NonNull MaterialButton btReplay, @NonNull Flow fButton,
      @NonNull Guideline glTop, @NonNull ImageView ivBanner, @NonNull ImageView ivTitle,
      @NonNull ContentLinearLayout llInfor, @NonNull ContentLinearLayout llRating,
      @NonNull ContentLinearLayout llType, @NonNull AppCompatTextView tvClassifyContentDes,
      @NonNull TextView tvDes, @NonNull TextView tvShortDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btBuyPackage = btBuyPackage;
    this.btFollow = btFollow;
    this.btPlay = btPlay;
    this.btReplay = btReplay;
    this.fButton = fButton;
    this.glTop = glTop;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.llInfor = llInfor;
    this.llRating = llRating;
    this.llType = llType;
    this.tvClassifyContentDes = tvClassifyContentDes;
    this.tvDes = tvDes;
    this.tvShortDes = tvShortDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to resolve the XML root's layout parameters
   * against, and the returned view stays detached.
   */
  @NonNull
  public static VodDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. The manual addView below then gives the same
    // attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path below. Only
    // a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.bt_buy_package;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant
      // under its children has this id. The result is cast to the declared type, so a view of
      // another class carrying this id throws ClassCastException.
      MaterialButton btBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPackage == null) {
        break missingId;
      }

      id = R.id.bt_follow;
      MaterialButton btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.id.bt_play;
      MaterialButton btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_replay;
      MaterialButton btReplay = ViewBindings.findChildViewById(rootView, id);
      if (btReplay == null) {
        break missingId;
      }

      id = R.id.f_button;
      Flow fButton = ViewBindings.findChildViewById(rootView, id);
      if (fButton == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_infor;
      ContentLinearLayout llInfor = ViewBindings.findChildViewById(rootView, id);
      if (llInfor == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      ContentLinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_type;
      ContentLinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_classify_content_des;
      AppCompatTextView tvClassifyContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyContentDes == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_short_des;
      TextView tvShortDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new VodDetailItemBinding((ConstraintLayout) rootView, btBuyPackage, btFollow, btPlay,
          btReplay, fButton, glTop, ivBanner, ivTitle, llInfor, llRating, llType,
          tvClassifyContentDes, tvDes, tvShortDes, tvTitle);
    }
    // getResourceName turns the int id into its resource name. For example, if bt_follow is
    // absent, id still holds R.id.bt_follow and the message names it. The checks run in the order
    // written, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
