/*
 * Binds the SMS payment screen layout to typed fields: a send button, a vertical guideline, a
 * background image, a nested loading binding, and text views for title, phone, content, message
 * and error. inflate builds the view tree from its layout resource and passes the root to bind.
 * bind looks up each child by ID in order and builds the binding only after all are found. The
 * first absent ID stops the lookups and is reported by its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentSmsConsumptionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btSendSms;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Held as the included loading layout's own binding rather than as a view; bind builds it from
   * the view found under pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePhone;

  public PaymentSmsConsumptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSendSms, @NonNull Guideline glVertical, @NonNull ImageView ivBackground,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvContent, @NonNull TextView tvError,
      @NonNull TextView tvMessage1, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePhone) {
    this.rootView = rootView;
    this.btSendSms = btSendSms;
    this.glVertical = glVertical;
    this.ivBackground = ivBackground;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvMessage1 = tvMessage1;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTitlePhone = tvTitlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSmsConsumptionFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the child that was missing. If several are
    // absent, the earliest in this order is the one reported.
    int id;
    missingId: {
      id = R.id.bt_send_sms;
      Button btSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btSendSms == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Bound right after its lookup and before tv_content is searched. An exception from the
      // nested bind leaves this method directly rather than through the missing-ID message.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      // The loading field gets the nested binding, not the raw view found under pb_loading. The
      // root cast needs the layout's top view to be a ConstraintLayout.
      return new PaymentSmsConsumptionFragmentBinding((ConstraintLayout) rootView, btSendSms,
          glVertical, ivBackground, binding_pbLoading, tvContent, tvError, tvMessage1, tvPhone,
          tvTitle, tvTitlePhone);
    }
    // getResourceName turns the ID left by the failed lookup into its package:type/entry name, so
    // the message names the resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSmsConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSmsConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // receives this layout's root. The parent still supplies layout params, and addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.payment_sms_consumption_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
