/*
 * Wraps the views of the report_player_item layout, which is a constraint-layout root holding a
 * check box and a message text. inflate creates the root and hands it to bind, or a caller can
 * pass an existing root straight to bind. bind looks up both children by ID and throws if either
 * is absent, so every field of a returned binding is set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ReportPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final CheckBox cbItem;
  @NonNull
  public final TextView tvMessage;

  public ReportPlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbItem,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added to parent here only on request,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.report_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block reports the first missing
    // child. For example, if cb_item is found but tv_message is not, the message names tv_message.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ReportPlayerItemBinding((ConstraintLayout) rootView, cbItem, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
