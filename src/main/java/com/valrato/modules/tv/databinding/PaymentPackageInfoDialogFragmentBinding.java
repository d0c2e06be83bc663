/*
 * Binds payment_package_info_dialog_fragment, a ConstraintLayout root with a confirm button, a
 * title and a message, four date texts, a background view and a line view. inflate always routes
 * through bind, which fetches the nine children one at a time in field order. The first absent id
 * stops the search and is named in a NullPointerException. Only when all nine exist is the root
 * cast and the binding built, so a caller never gets a partly filled object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackageInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  /**
   * tvFromDate and tvFromDateValue are separate views with separate ids, as are tvToDate and
   * tvToDateValue, and each must be set on its own.
   */
  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromDateValue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToDateValue;

  /**
   * vBackground and vLine are typed as plain View, so any view class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vLine;

  public PaymentPackageInfoDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull TextView tvFromDate, @NonNull TextView tvFromDateValue,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvToDate,
      @NonNull TextView tvToDateValue, @NonNull View vBackground, @NonNull View vLine) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvFromDate = tvFromDate;
    this.tvFromDateValue = tvFromDateValue;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
    this.tvToDateValue = tvToDateValue;
    this.vBackground = vBackground;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; the addView below
    // handles attaching and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.payment_package_info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageInfoDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_from_date_value;
      TextView tvFromDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tv_title is shared with other layouts, but the lookup only searches beneath rootView, so
      // it returns this dialog's title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date_value;
      TextView tvToDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateValue == null) {
        break missingId;
      }

      // View-typed lookups accept any view with the id, unlike the Button and TextView lookups
      // above, whose assignment throws ClassCastException on a wrong class.
      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PaymentPackageInfoDialogFragmentBinding((ConstraintLayout) rootView, btConfirm,
          tvFromDate, tvFromDateValue, tvMessage, tvTitle, tvToDate, tvToDateValue, vBackground,
          vLine);
    }
    // If v_line alone is missing, all eight earlier lookups succeed first and id holds
    // R.id.v_line, so getResourceName puts that entry name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
