/*
 * Holds typed references to the menu-action group layout, which is a FrameLayout root with one
 * vertical grid inside it. Both inflate overloads end in bind, which looks the grid up by its id.
 * A binding is built only when the grid is found; if it is not, bind throws a NullPointerException
 * that names the missing id.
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

public final class UserControlPanelGroupMenuActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IVerticalGridView vgvMenuActions;

  public UserControlPanelGroupMenuActionBinding(@NonNull FrameLayout rootView,
      @NonNull IVerticalGridView vgvMenuActions) {
    this.rootView = rootView;
    this.vgvMenuActions = vgvMenuActions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelGroupMenuActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelGroupMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply, but attach is always false here. Attaching
    // happens in the next step instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_control_panel_group_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelGroupMenuActionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path. At that point id
    // still holds the view id that was not found.
    missingId: {
      id = R.id.vgv_menu_actions;
      IVerticalGridView vgvMenuActions = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenuActions == null) {
        break missingId;
      }

      return new UserControlPanelGroupMenuActionBinding((FrameLayout) rootView, vgvMenuActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
