/*
 * Binds the views of the account_fragment_agreement_and_policy layout to final fields, so code can
 * use them without calling findViewById. inflate builds the tree from that layout, optionally adds
 * it to a parent, and passes it to bind. bind looks up six children in a fixed order, wraps
 * pb_loading in a ViewLoadingBinding, and constructs the binding around the root ConstraintLayout,
 * which getRoot returns. A child missing from the tree ends bind with an exception.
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

public final class AccountFragmentAgreementAndPolicyBinding implements ViewBinding {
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

  public AccountFragmentAgreementAndPolicyBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountFragmentAgreementAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentAgreementAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated detached and added by
    // hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.account_fragment_agreement_and_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentAgreementAndPolicyBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target for the six null checks. The code after the block runs only when a
    // view is missing, and id then holds the one that failed.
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
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      // The generic lookup result is cast to IPaymentWebview on assignment, so a wv_content view
      // of another class throws ClassCastException.
      IPaymentWebview wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new AccountFragmentAgreementAndPolicyBinding((ConstraintLayout) rootView, ivBack,
          ivCanScrollBottom, ivCanScrollTop, binding_pbLoading, tvTitle, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resources.getResourceName gives a name in package:type/entry form, so the message shows the
    // view's id name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
