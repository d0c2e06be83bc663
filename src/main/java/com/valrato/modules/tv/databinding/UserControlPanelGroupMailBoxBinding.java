/*
 * Binds the user_control_panel_group_mail_box layout, a FrameLayout holding one vertical grid, to
 * typed fields. inflate builds the tree, optionally attaches it, and calls bind. bind looks up the
 * grid by id and returns a binding when it exists. Otherwise it throws with that id's resource
 * name.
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

public final class UserControlPanelGroupMailBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IVerticalGridView vgvMailBox;

  public UserControlPanelGroupMailBoxBinding(@NonNull FrameLayout rootView,
      @NonNull IVerticalGridView vgvMailBox) {
    this.rootView = rootView;
    this.vgvMailBox = vgvMailBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelGroupMailBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelGroupMailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below on request, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.user_control_panel_group_mail_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelGroupMailBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.vgv_mail_box;
      // The IVerticalGridView type comes from this assignment. A child with this id but of another
      // class throws ClassCastException rather than the missing-id error.
      IVerticalGridView vgvMailBox = ViewBindings.findChildViewById(rootView, id);
      if (vgvMailBox == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new UserControlPanelGroupMailBoxBinding((FrameLayout) rootView, vgvMailBox);
    }
    // With only one lookup, id here is always vgv_mail_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
