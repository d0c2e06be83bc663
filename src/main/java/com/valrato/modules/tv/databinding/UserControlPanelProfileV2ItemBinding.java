/*
 * Binds the second profile item layout: a RelativeLayout root with two ICardViews, a FrameLayout,
 * four image views and a name text view. bind looks up all eight children in a fixed order and
 * builds the binding only once every one has been found. The first lookup that returns null stops
 * the sequence, and the error reports that id alone.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class UserControlPanelProfileV2ItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvBorder;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final FrameLayout flProfile;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivKid;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  public UserControlPanelProfileV2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvBorder, @NonNull ICardView cvThumb, @NonNull FrameLayout flProfile,
      @NonNull ImageView ivActive, @NonNull ImageView ivKid, @NonNull ImageView ivLock,
      @NonNull ImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvBorder = cvBorder;
    this.cvThumb = cvThumb;
    this.flProfile = flProfile;
    this.ivActive = ivActive;
    this.ivKid = ivKid;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelProfileV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelProfileV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here, because attach is false. The separate addView
    // runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_control_panel_profile_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelProfileV2ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters when diagnosing failures. cv_border is checked first and tv_name
      // last, and a failure skips every later lookup.
      id = R.id.cv_border;
      ICardView cvBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvBorder == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.fl_profile;
      FrameLayout flProfile = ViewBindings.findChildViewById(rootView, id);
      if (flProfile == null) {
        break missingId;
      }

      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      // For example, suppose cv_border through iv_active are present but iv_kid is missing. Then
      // id is R.id.iv_kid when the break fires, the four views already found are dropped, and the
      // exception names iv_kid even if iv_lock is missing too.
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

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Arguments follow the constructor's parameter order, so
      // adding a view means updating the lookups, the fields and this call together.
      return new UserControlPanelProfileV2ItemBinding((RelativeLayout) rootView, cvBorder, cvThumb,
          flProfile, ivActive, ivKid, ivLock, ivThumb, tvName);
    }
    // The id left by the last lookup is converted to its resource name, so the message identifies
    // the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
