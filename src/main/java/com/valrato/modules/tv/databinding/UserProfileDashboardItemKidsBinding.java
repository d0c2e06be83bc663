/*
 * Binds the user_profile_dashboard_item_kids layout, a ConstraintLayout root holding a
 * SwitchCompat and two text views. The inflate overloads hand the inflated root to bind. bind
 * finds s_kid, tv_description and tv_title in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class UserProfileDashboardItemKidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat sKid;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checks; bind supplies views it has already confirmed are
   * non-null.
   */
  public UserProfileDashboardItemKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat sKid, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sKid = sKid;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDashboardItemKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDashboardItemKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind; attaching is
    // done below instead.
    View root = inflater.inflate(R.layout.user_profile_dashboard_item_kids, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDashboardItemKidsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup jumps past the return to the throw with id unchanged, so a layout that has
    // s_kid but lacks tv_description reports tv_description.
    missingId: {
      id = R.id.s_kid;
      SwitchCompat sKid = ViewBindings.findChildViewById(rootView, id);
      if (sKid == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this line is reached only
      // when all three children were found.
      return new UserProfileDashboardItemKidsBinding((ConstraintLayout) rootView, sKid,
          tvDescription, tvTitle);
    }
    // Looks up the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
