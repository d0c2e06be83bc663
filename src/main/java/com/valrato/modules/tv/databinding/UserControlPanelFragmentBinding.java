/*
 * Binds the user_control_panel_fragment layout, a ConstraintLayout with mask images, foreground
 * and background images, a loading indicator and a vertical grid, to typed fields. inflate builds
 * the tree, optionally attaches it, and delegates to bind. bind resolves six children in a fixed
 * order, reusing one id variable, and throws naming the first child it cannot find. The loading
 * child is not stored as a plain view: bind wraps it in its own ViewLoadingBinding, so this
 * binding holds a nested binding for that part of the layout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class UserControlPanelFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final ImageView ivUserControlPanelForeground;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final ImageView userControlPanelBackground;

  @NonNull
  public final IVerticalGridView vgvUserControlPanel;

  public UserControlPanelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomMask, @NonNull ImageView ivTopMask,
      @NonNull ImageView ivUserControlPanelForeground, @NonNull ViewLoadingBinding pbLoading,
      @NonNull ImageView userControlPanelBackground,
      @NonNull IVerticalGridView vgvUserControlPanel) {
    this.rootView = rootView;
    this.ivBottomMask = ivBottomMask;
    this.ivTopMask = ivTopMask;
    this.ivUserControlPanelForeground = ivUserControlPanelForeground;
    this.pbLoading = pbLoading;
    this.userControlPanelBackground = userControlPanelBackground;
    this.vgvUserControlPanel = vgvUserControlPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching. attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.user_control_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run top to bottom. If both iv_top_mask and vgv_user_control_panel were absent, the
      // message would name iv_top_mask.
      id = R.id.iv_bottom_mask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_top_mask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.iv_user_control_panel_foreground;
      ImageView ivUserControlPanelForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivUserControlPanelForeground == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // pb_loading is fetched as a plain View because it is handed to ViewLoadingBinding.bind next
      // rather than stored directly.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // child turns out to be missing. Any exception from ViewLoadingBinding.bind propagates as
      // is, not through the missing-id message below.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.user_control_panel_background;
      ImageView userControlPanelBackground = ViewBindings.findChildViewById(rootView, id);
      if (userControlPanelBackground == null) {
        break missingId;
      }

      id = R.id.vgv_user_control_panel;
      IVerticalGridView vgvUserControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (vgvUserControlPanel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new UserControlPanelFragmentBinding((ConstraintLayout) rootView, ivBottomMask,
          ivTopMask, ivUserControlPanelForeground, binding_pbLoading, userControlPanelBackground,
          vgvUserControlPanel);
    }
    // id still holds the child whose lookup returned null, because each step sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
