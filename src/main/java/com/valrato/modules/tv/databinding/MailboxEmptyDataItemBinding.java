/*
 * Binds the mailbox_empty_data_item layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and bind looks up a retry button, an error image and an error text by id. The
 * root layout fills the lnContainer field, and a missing child id ends binding with an exception
 * naming it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class MailboxEmptyDataItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final ImageView ivMailBoxError;

  /**
   * This field refers to the same object as rootView, not to a separate child, so changes made
   * through either field affect the same layout.
   */
  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final TextView tvMailBoxError;

  /**
   * The constructor stores the references unchecked; only bind guarantees that lnContainer and
   * rootView are the same view.
   */
  public MailboxEmptyDataItemBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull ImageView ivMailBoxError, @NonNull LinearLayout lnContainer,
      @NonNull TextView tvMailBoxError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.ivMailBoxError = ivMailBoxError;
    this.lnContainer = lnContainer;
    this.tvMailBoxError = tvMailBoxError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxEmptyDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxEmptyDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is valid only while attachToParent is false, because the view is added
    // manually through parent.addView.
    View root = inflater.inflate(R.layout.mailbox_empty_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxEmptyDataItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.iv_mail_box_error;
      ImageView ivMailBoxError = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxError == null) {
        break missingId;
      }

      // The root layout itself is the container.
      LinearLayout lnContainer = (LinearLayout) rootView;

      // lnContainer needs no lookup and leaves id unchanged, so the only views that can be
      // reported missing are bt_retry, iv_mail_box_error and tv_mail_box_error. A root that is not
      // a LinearLayout already failed at the lnContainer cast.
      id = R.id.tv_mail_box_error;
      TextView tvMailBoxError = ViewBindings.findChildViewById(rootView, id);
      if (tvMailBoxError == null) {
        break missingId;
      }

      return new MailboxEmptyDataItemBinding((LinearLayout) rootView, btRetry, ivMailBoxError,
          lnContainer, tvMailBoxError);
    }
    // For example, if bt_retry is found but iv_mail_box_error is not, id holds
    // R.id.iv_mail_box_error and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
