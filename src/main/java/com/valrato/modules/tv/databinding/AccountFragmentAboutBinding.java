/*
 * Gives typed access to the views of the account_fragment_about layout, so callers skip their own
 * id lookups. Both inflate overloads create the view tree and pass it to bind. bind finds the six
 * required children by id, wraps the included loading view in a ViewLoadingBinding and calls the
 * constructor. The fields are set once there, and getRoot returns the top ConstraintLayout. If a
 * child is missing, bind throws rather than return a partial binding.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IPaymentWebview;

public final class AccountFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivCanScrollBottom;

  @NonNull
  public final View ivCanScrollTop;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IPaymentWebview wvContent;

  public AccountFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivCanScrollBottom,
      @NonNull View ivCanScrollTop, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull IPaymentWebview wvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCanScrollBottom = ivCanScrollBottom;
    this.ivCanScrollTop = ivCanScrollTop;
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
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while attach stays false. Attaching
    // is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the failing id in place. For
    // example, with iv_back found and iv_can_scroll_bottom absent, the message names
    // iv_can_scroll_bottom and the later lookups never run.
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
      View ivCanScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCanScrollTop == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The included pb_loading root is found as a plain View and then wrapped, so the field holds
      // a ViewLoadingBinding, not the view.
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

      // The cast expects the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new AccountFragmentAboutBinding((ConstraintLayout) rootView, ivBack,
          ivCanScrollBottom, ivCanScrollTop, binding_pbLoading, tvTitle, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
