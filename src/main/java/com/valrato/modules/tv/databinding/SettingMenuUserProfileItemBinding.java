/*
 * Creates and binds a settings-menu item layout rooted at a ConstraintLayout that holds a barrier,
 * two card views, four images, two text views and a plain background view. Both inflate overloads
 * pass the inflated root to bind. bind looks up all ten children by ID in a fixed order, casts the
 * root to ConstraintLayout and returns one binding holding them. Any missing child ends the
 * lookups and raises NullPointerException carrying that child's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class SettingMenuUserProfileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet it is bound like any other
   * child, so its ID must exist in the layout.
   */
  @NonNull
  public final Barrier brStart;

  @NonNull
  public final ICardView cvBorder;

  @NonNull
  public final ICardView cvIcon;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKid;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup places no type requirement on it beyond being found.
   */
  @NonNull
  public final View vBackgroundActive;

  public SettingMenuUserProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brStart, @NonNull ICardView cvBorder, @NonNull ICardView cvIcon,
      @NonNull ImageView ivActive, @NonNull ImageView ivIcon, @NonNull ImageView ivKid,
      @NonNull ImageView ivLock, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vBackgroundActive) {
    this.rootView = rootView;
    this.brStart = brStart;
    this.cvBorder = cvBorder;
    this.cvIcon = cvIcon;
    this.ivActive = ivActive;
    this.ivIcon = ivIcon;
    this.ivKid = ivKid;
    this.ivLock = ivLock;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBackgroundActive = vBackgroundActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuUserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuUserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent.addView runs afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_menu_user_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuUserProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, br_start first and v_background_active last;
    // because id is reassigned before each search, a layout missing both iv_kid and iv_lock
    // reports iv_kid, the first one reached.
    missingId: {
      id = R.id.br_start;
      Barrier brStart = ViewBindings.findChildViewById(rootView, id);
      if (brStart == null) {
        break missingId;
      }

      id = R.id.cv_border;
      // Assigning the generic lookup result to ICardView means a view with this ID that is not an
      // ICardView fails with ClassCastException here.
      ICardView cvBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvBorder == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      ICardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_kid;
      ImageView ivKid = ViewBindings.findChildViewById(rootView, id);
      if (ivKid == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background_active;
      View vBackgroundActive = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundActive == null) {
        break missingId;
      }

      // The root cast comes after every child is found, so a wrong root type raises
      // ClassCastException only for layouts that contain all ten IDs.
      return new SettingMenuUserProfileItemBinding((ConstraintLayout) rootView, brStart, cvBorder,
          cvIcon, ivActive, ivIcon, ivKid, ivLock, tvSubTitle, tvTitle, vBackgroundActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
