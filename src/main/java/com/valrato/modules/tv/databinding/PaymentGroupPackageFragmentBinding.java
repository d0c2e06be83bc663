/*
 * Holds typed references to the views of the payment_group_package_fragment layout so callers do
 * not have to look them up by ID themselves. Both inflate overloads create the view tree and pass
 * its root to bind. bind can also be called on a root that has already been inflated. bind finds
 * each required child by ID, wraps the two included sub-layouts in their own binding objects, and
 * then builds the instance. All fields are final and set once, and getRoot returns the same
 * ConstraintLayout that bind was given. A missing child stops binding with an exception that names
 * its resource ID.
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
import com.valrato.modules.tv.features.payment_v2.view.SeparateWaveView;
import com.valrato.modules.ui.tv.IHorizontalGridView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentGroupPackageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndInfo;

  @NonNull
  public final Guideline glPackageStart;

  @NonNull
  public final IHorizontalGridView hgvListPackage;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPlatform;

  /**
   * This is the binding of an included layout, not a raw view. Its own children were resolved when
   * this object was built, so they can be reached through pbLoading's fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final SeparateWaveView swvVerticalView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvUserPackage;

  @NonNull
  public final TextView tvUserPackageLabel;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserPhoneLabel;

  /**
   * Like pbLoading, this is a nested binding, built from the view found under v_error.
   */
  @NonNull
  public final V2HomeBlockErrorOneButtonBinding vError;

  @NonNull
  public final IVerticalGridView vgvGroup;

  @NonNull
  public final IVerticalGridView vgvLabel;

  /**
   * The constructor only stores references. bind is the path that checks every view exists before
   * calling it, so constructing directly skips those checks.
   */
  public PaymentGroupPackageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEndInfo, @NonNull Guideline glPackageStart,
      @NonNull IHorizontalGridView hgvListPackage, @NonNull ImageView ivBackground,
      @NonNull ImageView ivPlatform, @NonNull ViewLoadingBinding pbLoading,
      @NonNull SeparateWaveView swvVerticalView, @NonNull TextView tvNote,
      @NonNull TextView tvUserPackage, @NonNull TextView tvUserPackageLabel,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserPhoneLabel,
      @NonNull V2HomeBlockErrorOneButtonBinding vError, @NonNull IVerticalGridView vgvGroup,
      @NonNull IVerticalGridView vgvLabel) {
    this.rootView = rootView;
    this.glEndInfo = glEndInfo;
    this.glPackageStart = glPackageStart;
    this.hgvListPackage = hgvListPackage;
    this.ivBackground = ivBackground;
    this.ivPlatform = ivPlatform;
    this.pbLoading = pbLoading;
    this.swvVerticalView = swvVerticalView;
    this.tvNote = tvNote;
    this.tvUserPackage = tvUserPackage;
    this.tvUserPackageLabel = tvUserPackageLabel;
    this.tvUserPhone = tvUserPhone;
    this.tvUserPhoneLabel = tvUserPhoneLabel;
    this.vError = vError;
    this.vgvGroup = vgvGroup;
    this.vgvLabel = vgvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGroupPackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate LayoutParams from. The root's
    // layout_ attributes from the XML are therefore not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGroupPackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching. LayoutInflater.inflate with true
    // returns the parent rather than the inflated root, and bind needs the root. A non-null parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.payment_group_package_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGroupPackageFragmentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails and control breaks out of the labeled
    // block, id still holds the ID that was not found.
    int id;
    // Every lookup must succeed to reach the return at the end of this block. The first null jumps
    // straight to the exception code, so if several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.gl_end_info;
      // findChildViewById searches the root's children, not the root itself, and yields null when
      // none has the ID.
      Guideline glEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (glEndInfo == null) {
        break missingId;
      }

      id = R.id.gl_package_start;
      Guideline glPackageStart = ViewBindings.findChildViewById(rootView, id);
      if (glPackageStart == null) {
        break missingId;
      }

      id = R.id.hgv_list_package;
      IHorizontalGridView hgvListPackage = ViewBindings.findChildViewById(rootView, id);
      if (hgvListPackage == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // This is fetched as a plain View because it is the root of an included layout.
      // ViewLoadingBinding.bind then checks that layout's own children and can throw on its own.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.swv_vertical_view;
      SeparateWaveView swvVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (swvVerticalView == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_user_package;
      TextView tvUserPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPackage == null) {
        break missingId;
      }

      id = R.id.tv_user_package_label;
      TextView tvUserPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPackageLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_label;
      TextView tvUserPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneLabel == null) {
        break missingId;
      }

      id = R.id.v_error;
      View vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }
      // The included error block gets the same two-step binding as pbLoading.
      V2HomeBlockErrorOneButtonBinding binding_vError = V2HomeBlockErrorOneButtonBinding.bind(vError);

      id = R.id.vgv_group;
      IVerticalGridView vgvGroup = ViewBindings.findChildViewById(rootView, id);
      if (vgvGroup == null) {
        break missingId;
      }

      id = R.id.vgv_label;
      IVerticalGridView vgvLabel = ViewBindings.findChildViewById(rootView, id);
      if (vgvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new PaymentGroupPackageFragmentBinding((ConstraintLayout) rootView, glEndInfo,
          glPackageStart, hgvListPackage, ivBackground, ivPlatform, binding_pbLoading,
          swvVerticalView, tvNote, tvUserPackage, tvUserPackageLabel, tvUserPhone,
          tvUserPhoneLabel, binding_vError, vgvGroup, vgvLabel);
    }
    // getResourceName turns the failed int ID into its full package:type/entry name. For example,
    // a failure on R.id.tv_note gives a name ending in id/tv_note, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
