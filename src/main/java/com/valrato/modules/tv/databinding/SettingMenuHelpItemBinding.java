/*
 * Inflates the settings menu help item layout and keeps typed references to its QR-code card and
 * image plus four text views. Both inflate overloads end in bind. bind looks up all six children
 * in a fixed order, then either returns a complete instance or throws naming the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class SettingMenuHelpItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ICardView cvQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInfor;

  /**
   * This field is bound to R.id.tv_infor_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvInfor2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuHelpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvQrCode, @NonNull ImageView ivQrCode, @NonNull TextView tvInfor,
      @NonNull TextView tvInfor2, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.cvQrCode = cvQrCode;
    this.ivQrCode = ivQrCode;
    this.tvInfor = tvInfor;
    this.tvInfor2 = tvInfor2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingMenuHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.setting_menu_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuHelpItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both iv_qr_code
    // and tv_title are missing, only iv_qr_code is reported.
    missingId: {
      id = R.id.cv_qr_code;
      ICardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tv_infor_2;
      TextView tvInfor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfor2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SettingMenuHelpItemBinding((ConstraintLayout) rootView, cvQrCode, ivQrCode,
          tvInfor, tvInfor2, tvSubTitle, tvTitle);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
