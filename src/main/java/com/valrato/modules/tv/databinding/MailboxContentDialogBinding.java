/*
 * Binds the mailbox_content_dialog layout, whose root is a ConstraintLayout, to six typed child
 * views. inflate produces the tree and bind finds each child by id in a fixed order without
 * building any nested bindings. The constructor keeps final references to the root and the six
 * children. A missing child ends binding with an exception naming that id.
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

public final class MailboxContentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View because the binding does not need a widget type for it.
   */
  @NonNull
  public final View vCategory;

  /**
   * The constructor stores the references unchecked; a complete set is guaranteed only when the
   * instance comes from bind.
   */
  public MailboxContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivLogo, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vCategory) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivLogo = ivLogo;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vCategory = vCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.mailbox_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxContentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break reports the first missing view in the
    // order the lookups are made.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_category;
      View vCategory = ViewBindings.findChildViewById(rootView, id);
      if (vCategory == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type,
      // but only after all six lookups have succeeded.
      return new MailboxContentDialogBinding((ConstraintLayout) rootView, cvThumb, ivLogo,
          tvCategory, tvDescription, tvTitle, vCategory);
    }
    // For example, if cv_thumb and iv_logo are found but tv_category is absent, id is
    // R.id.tv_category, and getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
