/*
 * Gives typed access to the views of the setting_about_fragment layout, including a nested loading
 * binding and an IPaymentWebview. The inflate overloads build the tree and forward it to bind.
 * bind resolves each required child in a fixed order and constructs the object, or throws
 * NullPointerException naming the first absent id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IPaymentWebview;

public final class SettingAboutFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivCanScrollBottom;

  @NonNull
  public final ImageView ivCanScrollTop;

  @NonNull
  public final ImageView ivTopFixed;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IPaymentWebview wvContent;

  /**
   * Only stores references; bind is the path that checks each one exists.
   */
  public SettingAboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivCanScrollBottom,
      @NonNull ImageView ivCanScrollTop, @NonNull ImageView ivTopFixed,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvTitle,
      @NonNull IPaymentWebview wvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCanScrollBottom = ivCanScrollBottom;
    this.ivCanScrollTop = ivCanScrollTop;
    this.ivTopFixed = ivTopFixed;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape LayoutParams, because attachToRoot is false. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingAboutFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failing lookup's id survives the break.
    int id;
    // Lookups run from iv_back to wv_content, and the first null ends them. For example, with only
    // tv_title absent, the five earlier lookups succeed, id stays R.id.tv_title, wv_content is
    // never tried, and the message names tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_can_scroll_bottom;
      ImageButton ivCanScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCanScrollBottom == null) {
        break missingId;
      }

      id = R.id.iv_can_scroll_top;
      ImageView ivCanScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCanScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_top_fixed;
      ImageView ivTopFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFixed == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the included view itself.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      IPaymentWebview wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all seven children were found.
      return new SettingAboutFragmentBinding((ConstraintLayout) rootView, ivBack,
          ivCanScrollBottom, ivCanScrollTop, ivTopFixed, binding_pbLoading, tvTitle, wvContent);
    }
    // The message carries the resource name of the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
