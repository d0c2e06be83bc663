/*
 * Gives typed references to the views of R.layout.account_fragment_setting_stream_quality. The
 * inflate overloads produce the view tree, and bind finds every required child under the root.
 * bind also wraps the loading view in a nested ViewLoadingBinding before constructing the
 * instance. When a required child is absent, bind throws a NullPointerException naming it, so
 * callers never receive an instance with an unset field. getRoot exposes the root ConstraintLayout
 * for the caller to attach or return.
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

public final class AccountFragmentSettingStreamQualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * Held as a nested binding; its inner views are reached through that object's fields, not
   * through this class.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMenuDesc;

  /**
   * The grid that differs from the other menu layouts; it is looked up by R.id.vgv_quality, last
   * in bind's order.
   */
  @NonNull
  public final IVerticalGridView vgvQuality;

  /**
   * Assigns the references unchecked, so a hand-built instance may mix views from different trees;
   * bind keeps them consistent.
   */
  public AccountFragmentSettingStreamQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivMenuIcon,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
      @NonNull TextView tvMenuDesc, @NonNull IVerticalGridView vgvQuality) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.tvMenuDesc = tvMenuDesc;
    this.vgvQuality = vgvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentSettingStreamQualityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSettingStreamQualityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not the parent.
    // Attaching is then done by hand when requested, and requesting it with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.account_fragment_setting_stream_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentSettingStreamQualityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is updated before each search, the break leaves id holding the failed lookup. If,
    // for example, tv_menu_desc is missing, the five earlier lookups succeed and id is
    // R.id.tv_menu_desc.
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
      // Conversion happens only after the null check, so the nested binding is never built from a
      // missing view.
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

      id = R.id.vgv_quality;
      IVerticalGridView vgvQuality = ViewBindings.findChildViewById(rootView, id);
      if (vgvQuality == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AccountFragmentSettingStreamQualityBinding((ConstraintLayout) rootView, guideline,
          ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvQuality);
    }
    // Resolves the id to its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
