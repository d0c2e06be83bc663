/*
 * Gives typed references to the views of R.layout.account_fragment_setting_lock_children_menu, so
 * callers do not look them up by id themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child, wraps the loading view in its own
 * ViewLoadingBinding and constructs the instance. bind can also be called on a root that is
 * already inflated. If any required child is not found, bind throws instead of returning, so a
 * returned instance has all seven fields set.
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
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentSettingLockChildrenMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * A nested binding rather than a raw View, so the loading views inside it are reached through
   * its own fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMenuDesc;

  @NonNull
  public final IVerticalGridView vgvMenu;

  /**
   * Stores the references as given without checking them; going through bind is what ensures each
   * one was found under the same root.
   */
  public AccountFragmentSettingLockChildrenMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivMenuIcon,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
      @NonNull TextView tvMenuDesc, @NonNull IVerticalGridView vgvMenu) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.tvMenuDesc = tvMenuDesc;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentSettingLockChildrenMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSettingLockChildrenMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so the root's layout params
    // are built from the parent but the attach happens below. That way bind always receives the
    // layout's own root and not the parent. Setting attachToParent to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.account_fragment_setting_lock_children_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentSettingLockChildrenMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one sets id before it searches. If both tv_header and
    // vgv_menu are absent, the break happens at tv_header, so only that id is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The loading view is fetched as a plain View and converted into its nested binding only
      // after its presence has been checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_menu_desc;
      TextView tvMenuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDesc == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AccountFragmentSettingLockChildrenMenuBinding((ConstraintLayout) rootView,
          guideline, ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvMenu);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
