/*
 * Gives typed access to the views of the payment_agreement_dialog_fragment layout. Both inflate
 * methods build the view tree and pass its root to bind, which finds each required child by id,
 * wraps the included loading view in ViewLoadingBinding, and hands all of them to the constructor.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IPaymentWebview;

public final class PaymentAgreementDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final IPaymentWebview wvContent;

  public PaymentAgreementDialogFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cvContent, @NonNull ViewLoadingBinding pbLoading,
      @NonNull AppCompatTextView tvTitle, @NonNull IPaymentWebview wvContent) {
    this.root = root;
    this.cvContent = cvContent;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentAgreementDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters without a parent to resolve them
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; attaching
    // happens through addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_agreement_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped before tv_title is looked up.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      IPaymentWebview wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PaymentAgreementDialogFragmentBinding((ConstraintLayout) rootView, cvContent,
          binding_pbLoading, tvTitle, wvContent);
    }
    // Reached only through a break, with id naming the first view not found; a missing tv_title,
    // for instance, yields a message ending in ':id/tv_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
