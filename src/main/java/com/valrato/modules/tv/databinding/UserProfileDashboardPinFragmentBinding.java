/*
 * Binds the user_profile_dashboard_pin_fragment layout: a ConstraintLayout root with a card, two
 * guidelines, three images, a header text and a vertical grid, eight children in all. Each inflate
 * overload inflates detached, attaches to the parent only on request, and then calls bind. bind
 * looks up the children in a fixed order, stops at the first null and throws a
 * NullPointerException with that view's resource name. Only when all eight are found does it build
 * the object. Unlike the dashboard fragment binding, it binds no buttons and no loading view, so
 * this layout is not required to contain them.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class UserProfileDashboardPinFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  /**
   * bind requires the guidelines like any visible child, so removing gl_center or gl_end from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ImageView ivKids;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvUserProfileDashboard;

  /**
   * Keeps each reference unchecked; bind is what guarantees the arguments are non-null.
   */
  public UserProfileDashboardPinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvThumb, @NonNull Guideline glCenter, @NonNull Guideline glEnd,
      @NonNull ImageView ivKids, @NonNull ImageView ivLock, @NonNull ImageView ivThumb,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvUserProfileDashboard) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.ivKids = ivKids;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.tvHeader = tvHeader;
    this.vgvUserProfileDashboard = vgvUserProfileDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDashboardPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDashboardPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, which bind needs, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.user_profile_dashboard_pin_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDashboardPinFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out to the throw with id holding the failing id. If iv_lock and
    // tv_header are both absent, iv_lock is reported because it is checked earlier.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.iv_kids;
      ImageView ivKids = ViewBindings.findChildViewById(rootView, id);
      if (ivKids == null) {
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

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_user_profile_dashboard;
      IVerticalGridView vgvUserProfileDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vgvUserProfileDashboard == null) {
        break missingId;
      }

      // Casts the root after all eight lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new UserProfileDashboardPinFragmentBinding((ConstraintLayout) rootView, cvThumb,
          glCenter, glEnd, ivKids, ivLock, ivThumb, tvHeader, vgvUserProfileDashboard);
    }
    // Maps the failing id to its resource name, one ending in id/iv_lock in the example above, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
