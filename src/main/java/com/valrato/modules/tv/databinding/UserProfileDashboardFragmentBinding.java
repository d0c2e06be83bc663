/*
 * Binds the user_profile_dashboard_fragment layout, whose root must be a ConstraintLayout, to
 * eleven typed fields. The inflate overloads inflate that layout, optionally attach it to a
 * parent, and pass the root to bind. bind looks up each child by id in a fixed order and only then
 * constructs the object. The first lookup that returns null stops the sequence, and bind throws a
 * NullPointerException carrying that view's resource name. The loading view is wrapped in its own
 * ViewLoadingBinding rather than stored as a plain view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class UserProfileDashboardFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final ICardView cvThumb;

  /**
   * Guidelines are required by bind just like the visible children, so the layout must keep both
   * gl_center and gl_end or bind throws.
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

  /**
   * Holds a ViewLoadingBinding built from the pb_loading view, not the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvUserProfileDashboard;

  /**
   * Keeps each reference as passed with no null checks; callers that skip bind must supply
   * non-null views themselves.
   */
  public UserProfileDashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btFinish, @NonNull ICardView cvThumb,
      @NonNull Guideline glCenter, @NonNull Guideline glEnd, @NonNull ImageView ivKids,
      @NonNull ImageView ivLock, @NonNull ImageView ivThumb, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvUserProfileDashboard) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btFinish = btFinish;
    this.cvThumb = cvThumb;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.ivKids = ivKids;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvUserProfileDashboard = vgvUserProfileDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.user_profile_dashboard_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDashboardFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed check breaks out of this block, skipping the return and leaving id set to the view
    // that was not found. For example, if the two buttons and cv_thumb are present but gl_center
    // is not, the message names gl_center.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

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

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The wrapping happens before tv_header and the grid are checked, so it runs even if bind
      // later throws.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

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

      // The cast requires rootView to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after all lookups have passed.
      return new UserProfileDashboardFragmentBinding((ConstraintLayout) rootView, btCancel, btFinish,
          cvThumb, glCenter, glEnd, ivKids, ivLock, ivThumb, binding_pbLoading, tvHeader,
          vgvUserProfileDashboard);
    }
    // Turns the stored id into a readable name, such as one ending in
    // id/vgv_user_profile_dashboard, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
