/*
 * Binds the queue-information layout's views into one object whose fields do not change, including
 * a nested ViewLoadingBinding for the child with ID pb_loading. inflate builds the tree from
 * R.layout.login_queue_information_fragment and passes its root to bind. bind checks the eight
 * required children in order and, if any is absent, throws with the first missing ID.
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

public final class LoginQueueInformationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * Holds a ViewLoadingBinding, not a View, so code that needs the pb_loading view must go through
   * that binding.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositionInQueue;

  @NonNull
  public final TextView tvTimeToWait;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Stores its arguments unchecked, in the same order that bind finds them.
   */
  public LoginQueueInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvMessage, @NonNull TextView tvPositionInQueue,
      @NonNull TextView tvTimeToWait, @NonNull TextView tvTitle, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.tvPositionInQueue = tvPositionInQueue;
    this.tvTimeToWait = tvTimeToWait;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginQueueInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginQueueInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.login_queue_information_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginQueueInformationFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that a break leaves the missing one here.
    int id;
    missingId: {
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

      id = R.id.pb_loading;
      // Found as a plain View because it is handed straight to ViewLoadingBinding.bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is built before the last five lookups, so if a later ID is missing this
      // work is discarded and the throw still happens.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_position_in_queue;
      TextView tvPositionInQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInQueue == null) {
        break missingId;
      }

      id = R.id.tv_time_to_wait;
      TextView tvTimeToWait = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToWait == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LoginQueueInformationFragmentBinding((ConstraintLayout) rootView, btNegative,
          btPositive, binding_pbLoading, tvMessage, tvPositionInQueue, tvTimeToWait, tvTitle,
          tvUserPhone);
    }
    // Example: a layout without bt_positive breaks at the second lookup with id =
    // R.id.bt_positive, so the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
