/*
 * Wraps the mailbox_place_holder_item layout, whose only bound view is its RelativeLayout root,
 * exposed both as root and as rlPlaceHolderContainer. inflate builds the view and hands it to
 * bind. bind checks only for null and the root type, since there are no children to look up.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class MailboxPlaceHolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlPlaceHolderContainer;

  public MailboxPlaceHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlaceHolderContainer) {
    this.root = rootView;
    this.rlPlaceHolderContainer = rlPlaceHolderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MailboxPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mailbox_place_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxPlaceHolderItemBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of any other type throws ClassCastException.
    RelativeLayout rlPlaceHolderContainer = (RelativeLayout) rootView;

    return new MailboxPlaceHolderItemBinding((RelativeLayout) rootView, rlPlaceHolderContainer);
  }
}
