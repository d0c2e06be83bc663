/*
 * Holds typed references to the eighteen child views of the vod_detail_item_v2 layout, plus its
 * ConstraintLayout root, so callers reach them as fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child id and
 * constructs the object only when all of them are present. The instance shares these views with
 * the hierarchy and keeps no other state.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;

public final class VodDetailItemV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * is given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier, Flow and Guideline are ConstraintLayout helpers that position other views, yet bind
   * requires them like any visible child, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barTopTitle;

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
  public final Guideline glStart;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ContentLinearLayout llImageAchievement;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final ContentLinearLayout llRating;

  @NonNull
  public final ContentLinearLayout llType;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final AppCompatTextView tvClassifyContentDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvShortDes;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barTopTitle,
      @NonNull MaterialButton btBuyPackage, @NonNull MaterialButton btFollow,
      @NonNull MaterialButton btPlay, @NonNull MaterialButton btReplay, @NonNull Flow fButton,
      @NonNull Guideline glStart, @NonNull ImageView ivBanner, @NonNull ImageView ivTitle,
      @NonNull ContentLinearLayout llImageAchievement, @NonNull ContentLinearLayout llInfor,
      @NonNull ContentLinearLayout llRating, @NonNull ContentLinearLayout llType,
      @NonNull ProgressBar pbHistory, @NonNull AppCompatTextView tvClassifyContentDes,
      @NonNull TextView tvDes, @NonNull TextView tvShortDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barTopTitle = barTopTitle;
    this.btBuyPackage = btBuyPackage;
    this.btFollow = btFollow;
    this.btPlay = btPlay;
    this.btReplay = btReplay;
    this.fButton = fButton;
    this.glStart = glStart;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.llImageAchievement = llImageAchievement;
    this.llInfor = llInfor;
    this.llRating = llRating;
    this.llType = llType;
    this.pbHistory = pbHistory;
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
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * is returned detached.
   */
  @NonNull
  public static VodDetailItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot stays false and attaching happens on the next lines, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the block is left early, id still names the
    // view that failed, and the error path reads it.
    int id;
    // Lookups run in a fixed order and stop at the first absent view; if bt_follow and tv_des are
    // both missing, only bt_follow is reported, because the block is exited before tv_des is
    // tried.
    missingId: {
      id = R.id.bar_top_title;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view with that id is found.
      Barrier barTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTopTitle == null) {
        break missingId;
      }

      id = R.id.bt_buy_package;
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

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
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

      id = R.id.ll_image_achievement;
      ContentLinearLayout llImageAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llImageAchievement == null) {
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

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new VodDetailItemV2Binding((ConstraintLayout) rootView, barTopTitle, btBuyPackage,
          btFollow, btPlay, btReplay, fButton, glStart, ivBanner, ivTitle, llImageAchievement,
          llInfor, llRating, llType, pbHistory, tvClassifyContentDes, tvDes, tvShortDes, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required id breaks at bind time rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
