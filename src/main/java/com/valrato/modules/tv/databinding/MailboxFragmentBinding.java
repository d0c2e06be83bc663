/*
 * Binds the mailbox_fragment layout, whose root is a ConstraintLayout, to a loading view and two
 * vertical grid views. inflate builds the tree and bind looks up the three views by id in order,
 * turning the loading view into a nested ViewLoadingBinding. The first id that is not found aborts
 * binding with a named exception.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class MailboxFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * Both grid fields share one type and are told apart only by their ids, so swapping the ids in
   * the layout would swap these fields without any error.
   */
  @NonNull
  public final IVerticalGridView vgvCategory;

  @NonNull
  public final IVerticalGridView vgvMailbox;

  public MailboxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull IVerticalGridView vgvCategory,
      @NonNull IVerticalGridView vgvMailbox) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vgvCategory = vgvCategory;
    this.vgvMailbox = vgvMailbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.mailbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Updating id before every lookup lets a break carry the first missing id out of the labeled
    // block.
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_category;
      IVerticalGridView vgvCategory = ViewBindings.findChildViewById(rootView, id);
      if (vgvCategory == null) {
        break missingId;
      }

      id = R.id.vgv_mailbox;
      IVerticalGridView vgvMailbox = ViewBindings.findChildViewById(rootView, id);
      if (vgvMailbox == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups pass, so a root of another type
      // throws ClassCastException, not the missing-view error.
      return new MailboxFragmentBinding((ConstraintLayout) rootView, binding_pbLoading, vgvCategory,
          vgvMailbox);
    }
    // For example, if pb_loading and vgv_category exist but vgv_mailbox does not, id holds
    // R.id.vgv_mailbox and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
