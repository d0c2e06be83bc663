/*
 * Binds the turn_off_subscription_dialog layout, a FrameLayout with negative and positive buttons,
 * a message and a title, to typed fields. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind searches for the four children in a fixed order and
 * returns a binding only if all are found. Otherwise it throws with the name of the first id that
 * could not be resolved.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class TurnOffSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public TurnOffSubscriptionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnOffSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurnOffSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below only on request, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.turn_off_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnOffSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The buttons are checked before the texts. For example, a layout without bt_positive and
      // tv_title reports bt_positive.
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // Each lookup is typed by its assignment. A child with the right id but the wrong class
      // throws ClassCastException, not the missing-id exception.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a FrameLayout for the cast.
      return new TurnOffSubscriptionDialogBinding((FrameLayout) rootView, btNegative, btPositive,
          tvMessage, tvTitle);
    }
    // getResourceName gives the readable name of the id left by the last assignment, which is the
    // unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
