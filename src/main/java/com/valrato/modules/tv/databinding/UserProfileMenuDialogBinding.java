/*
 * Binds the FrameLayout root of user_profile_menu_dialog and its two required grid children,
 * vgv_options and vgv_user_profiles, to final fields. inflate creates the layout and delegates to
 * bind, which looks up both ids in order and throws naming the first one that is missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class UserProfileMenuDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IVerticalGridView vgvOptions;

  @NonNull
  public final IVerticalGridView vgvUserProfiles;

  public UserProfileMenuDialogBinding(@NonNull FrameLayout rootView,
      @NonNull IVerticalGridView vgvOptions, @NonNull IVerticalGridView vgvUserProfiles) {
    this.root = rootView;
    this.vgvOptions = vgvOptions;
    this.vgvUserProfiles = vgvUserProfiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the dialog layout's root.
    View root = inflater.inflate(R.layout.user_profile_menu_dialog, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the missing id to the throw below.
    missingId: {
      id = R.id.vgv_options;
      IVerticalGridView vgvOptions = ViewBindings.findChildViewById(rootView, id);
      if (vgvOptions == null) {
        break missingId;
      }

      id = R.id.vgv_user_profiles;
      IVerticalGridView vgvUserProfiles = ViewBindings.findChildViewById(rootView, id);
      if (vgvUserProfiles == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a FrameLayout; otherwise the cast throws.
      return new UserProfileMenuDialogBinding((FrameLayout) rootView, vgvOptions, vgvUserProfiles);
    }
    // If vgv_options is found but vgv_user_profiles is not, the message names vgv_user_profiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
