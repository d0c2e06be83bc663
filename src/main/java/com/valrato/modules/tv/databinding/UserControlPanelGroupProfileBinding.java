/*
 * Gives typed access to the profile group layout, a FrameLayout wrapped around a single vertical
 * grid. Inflation and binding share one path: inflate builds the view tree and hands its root to
 * bind. bind then resolves the grid and either returns a binding or throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class UserControlPanelGroupProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IVerticalGridView vgvUserProfiles;

  public UserControlPanelGroupProfileBinding(@NonNull FrameLayout rootView,
      @NonNull IVerticalGridView vgvUserProfiles) {
    this.rootView = rootView;
    this.vgvUserProfiles = vgvUserProfiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. The view is added afterwards
    // only when attachToParent is set, through parent.addView, so parent cannot be null in that
    // case.
    View root = inflater.inflate(R.layout.user_control_panel_group_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelGroupProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgv_user_profiles;
      IVerticalGridView vgvUserProfiles = ViewBindings.findChildViewById(rootView, id);
      if (vgvUserProfiles == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout; any other view type fails the cast
      // with a ClassCastException.
      return new UserControlPanelGroupProfileBinding((FrameLayout) rootView, vgvUserProfiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
