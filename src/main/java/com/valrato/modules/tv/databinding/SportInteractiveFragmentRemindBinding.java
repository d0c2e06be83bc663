/*
 * Gives typed, final references to the views of the sport_interactive_fragment_remind layout: a
 * FrameLayout root holding two Buttons, two ImageViews, a LinearLayout and a TextView. The inflate
 * overloads create the view tree and pass it to bind. bind resolves all six children by id and
 * throws on the first one absent, so a returned binding has every field set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveFragmentRemindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSpecification;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final TextView tvLabel;

  public SportInteractiveFragmentRemindBinding(@NonNull FrameLayout rootView,
      @NonNull Button btAction, @NonNull Button btClose, @NonNull ImageView ivLine,
      @NonNull ImageView ivSpecification, @NonNull LinearLayout llContents,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btClose = btClose;
    this.ivLine = ivLine;
    this.ivSpecification = ivSpecification;
    this.llContents = llContents;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveFragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller must add the returned root to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveFragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is the layout's own FrameLayout. When
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.sport_interactive_fragment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveFragmentRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order from bt_action to tv_label; the first null leaves this block with
    // id naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_specification;
      ImageView ivSpecification = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecification == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root of the inflated or supplied view to be a FrameLayout; any other
      // type throws ClassCastException here.
      return new SportInteractiveFragmentRemindBinding((FrameLayout) rootView, btAction, btClose,
          ivLine, ivSpecification, llContents, tvLabel);
    }
    // getResourceName expands the numeric id to its full resource name, so the message shows the
    // id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
