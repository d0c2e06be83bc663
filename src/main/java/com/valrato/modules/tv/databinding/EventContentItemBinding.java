/*
 * Binds one event content item layout to eighteen typed child views under a ConstraintLayout root:
 * four layout helpers, three buttons, four images, three ContentLinearLayout rows and four text
 * views. bind looks each child up by ID in the same order as the fields. It stops at the first
 * absent one and throws with its resource name, and builds the binding only when all eighteen
 * resolve. Both inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and finish in bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;

public final class EventContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself. Its position follows the
   * views it references, so other views can be constrained to it.
   */
  @NonNull
  public final Barrier barTopTitle;

  @NonNull
  public final MaterialButton btBuyPackage;

  @NonNull
  public final MaterialButton btFollow;

  @NonNull
  public final MaterialButton btPlay;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. bind requires it
   * like any other child, even though it has no visible content of its own.
   */
  @NonNull
  public final Flow fButtons;

  /**
   * glBottom and glStart are Guideline helpers, invisible lines used only as constraint anchors,
   * yet bind still treats their absence as an error.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivEventTime;

  @NonNull
  public final ImageView ivMultiCam;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The three ContentLinearLayout fields are custom rows whose behavior lives in their own class.
   * The binding only locates and exposes them.
   */
  @NonNull
  public final ContentLinearLayout llImageAchievement;

  @NonNull
  public final ContentLinearLayout llImageMetadata;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final TextView tvClassifyContentDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the views as given, with no lookups or null checks. bind is the path
   * that checks each child exists before calling it.
   */
  public EventContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barTopTitle,
      @NonNull MaterialButton btBuyPackage, @NonNull MaterialButton btFollow,
      @NonNull MaterialButton btPlay, @NonNull Flow fButtons, @NonNull Guideline glBottom,
      @NonNull Guideline glStart, @NonNull ImageView ivBanner, @NonNull ImageView ivEventTime,
      @NonNull ImageView ivMultiCam, @NonNull ImageView ivTitle,
      @NonNull ContentLinearLayout llImageAchievement,
      @NonNull ContentLinearLayout llImageMetadata, @NonNull ContentLinearLayout llInfor,
      @NonNull TextView tvClassifyContentDes, @NonNull TextView tvDes,
      @NonNull TextView tvEventTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barTopTitle = barTopTitle;
    this.btBuyPackage = btBuyPackage;
    this.btFollow = btFollow;
    this.btPlay = btPlay;
    this.fButtons = fButtons;
    this.glBottom = glBottom;
    this.glStart = glStart;
    this.ivBanner = ivBanner;
    this.ivEventTime = ivEventTime;
    this.ivMultiCam = ivMultiCam;
    this.ivTitle = ivTitle;
    this.llImageAchievement = llImageAchievement;
    this.llImageMetadata = llImageMetadata;
    this.llInfor = llInfor;
    this.tvClassifyContentDes = tvClassifyContentDes;
    this.tvDes = tvDes;
    this.tvEventTime = tvEventTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, which bind needs. A given parent still
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.event_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. Each failure breaks out of
    // this labeled block, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.bar_top_title;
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

      id = R.id.f_buttons;
      Flow fButtons = ViewBindings.findChildViewById(rootView, id);
      if (fButtons == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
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

      id = R.id.iv_event_time;
      ImageView ivEventTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTime == null) {
        break missingId;
      }

      id = R.id.iv_multiCam;
      ImageView ivMultiCam = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiCam == null) {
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

      id = R.id.ll_image_metadata;
      ContentLinearLayout llImageMetadata = ViewBindings.findChildViewById(rootView, id);
      if (llImageMetadata == null) {
        break missingId;
      }

      id = R.id.ll_infor;
      ContentLinearLayout llInfor = ViewBindings.findChildViewById(rootView, id);
      if (llInfor == null) {
        break missingId;
      }

      id = R.id.tv_classify_content_des;
      TextView tvClassifyContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyContentDes == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Another root type fails here
      // with ClassCastException, even after every child was found.
      return new EventContentItemBinding((ConstraintLayout) rootView, barTopTitle, btBuyPackage,
          btFollow, btPlay, fButtons, glBottom, glStart, ivBanner, ivEventTime, ivMultiCam,
          ivTitle, llImageAchievement, llImageMetadata, llInfor, tvClassifyContentDes, tvDes,
          tvEventTime, tvTitle);
    }
    // Only reached through a break, so id still holds the failing step's value. For example, if
    // tv_des is absent, id equals R.id.tv_des and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a view the binding declares non-null, and
    // callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
