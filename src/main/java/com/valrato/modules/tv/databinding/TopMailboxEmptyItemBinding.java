/*
 * Binds the top_mailbox_empty_item layout, a LinearLayout holding an image and an error text, to
 * typed fields. inflate creates the view, optionally adds it to the parent, and passes the root to
 * bind. bind finds the two children by id in a fixed order and returns a binding only when both
 * exist. Otherwise it throws with the first unresolved id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class TopMailboxEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMailBoxEmpty;

  @NonNull
  public final TextView tvMailBoxError;

  public TopMailboxEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMailBoxEmpty, @NonNull TextView tvMailBoxError) {
    this.rootView = rootView;
    this.ivMailBoxEmpty = ivMailBoxEmpty;
    this.tvMailBoxError = tvMailBoxError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMailboxEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMailboxEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params. Attaching is then
    // done manually, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.top_mailbox_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMailboxEmptyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image is looked up before the text, so if neither exists the exception names
      // iv_mail_box_empty.
      id = R.id.iv_mail_box_empty;
      ImageView ivMailBoxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBoxEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mail_box_error;
      // The result's type comes from this assignment. A view with this id that is not a TextView
      // throws ClassCastException, not the missing-id error.
      TextView tvMailBoxError = ViewBindings.findChildViewById(rootView, id);
      if (tvMailBoxError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TopMailboxEmptyItemBinding((LinearLayout) rootView, ivMailBoxEmpty,
          tvMailBoxError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
