/*
 * Binds the QR payment screen layout to typed fields for its card, guidelines, images, account and
 * package labels, countdown, guideline text, web address text, an info view and a nested guideline
 * binding. inflate creates the view tree from the layout resource and passes the root to bind.
 * bind resolves each child by ID in a fixed order and calls the constructor only after all are
 * found, so a returned instance holds no null field. The first ID that cannot be found ends the
 * lookups and is reported by resource name in a NullPointerException.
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
import com.valrato.modules.ui.tv.ICardView;

public final class PaymentQrFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICardView cvQrCode;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrBackground;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountValue;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvGuideline;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebUrl;

  /**
   * Not a plain view but a binding of its own, built in bind from the view found under
   * v_guideline, so its children are reached through it.
   */
  @NonNull
  public final ViewGuidelineForPaymentQrV2Binding vGuideline;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View vInfo;

  public PaymentQrFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ICardView cvQrCode,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivPromotion,
      @NonNull ImageView ivQr, @NonNull ImageView ivQrBackground,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountValue,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvGuideline, @NonNull TextView tvPackage,
      @NonNull TextView tvPackageValue, @NonNull TextView tvTitle, @NonNull TextView tvWebUrl,
      @NonNull ViewGuidelineForPaymentQrV2Binding vGuideline, @NonNull View vInfo) {
    this.rootView = rootView;
    this.cvQrCode = cvQrCode;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivPromotion = ivPromotion;
    this.ivQr = ivQr;
    this.ivQrBackground = ivQrBackground;
    this.tvAccount = tvAccount;
    this.tvAccountValue = tvAccountValue;
    this.tvCountdownTime = tvCountdownTime;
    this.tvGuideline = tvGuideline;
    this.tvPackage = tvPackage;
    this.tvPackageValue = tvPackageValue;
    this.tvTitle = tvTitle;
    this.tvWebUrl = tvWebUrl;
    this.vGuideline = vGuideline;
    this.vInfo = vInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentQrFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup; a break leaves it on the lookup that failed, which is the ID the
    // message after the block reports.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first in this
      // sequence is reported.
      id = R.id.cv_qr_code;
      // The generic result is assigned straight to the declared type, so a view of another class
      // under this ID fails here with ClassCastException.
      ICardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_background;
      ImageView ivQrBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBackground == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      TextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_guideline;
      TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideline == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_value;
      TextView tvPackageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_url;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuidelineV2 == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind before v_info is searched. Any
      // exception from that call leaves this method directly, without reaching the missing-ID
      // message below.
      ViewGuidelineForPaymentQrV2Binding vGuideline = ViewGuidelineForPaymentQrV2Binding.bind(vGuidelineV2);

      id = R.id.v_info;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      return new PaymentQrFragmentBinding((ConstraintLayout) rootView, cvQrCode, glEnd, glStart,
          ivPromotion, ivQr, ivQrBackground, tvAccount, tvAccountValue, tvCountdownTime,
          tvGuideline, tvPackage, tvPackageValue, tvTitle, tvWebUrl, vGuideline, vInfo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tv_title is reported by that entry name rather than by
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching through the inflater would return the
    // parent instead of this layout's root, so bind would get the wrong view.
    View root = inflater.inflate(R.layout.payment_qr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
