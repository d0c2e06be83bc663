/*
 * Binds a row holding two players, each with a name and a number TextView, plus an in and an out
 * ImageView, and uses the parent as the root. inflate attaches the layout content directly to
 * parent and binds parent, so the six children are looked up among the parent's descendants. Any
 * absent child stops binding with a NullPointerException that names it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveLineUpMergeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivPlayerIn;

  @NonNull
  public final ImageView ivPlayerOut;

  @NonNull
  public final TextView tvPlayerOneName;

  @NonNull
  public final TextView tvPlayerOneNumber;

  @NonNull
  public final TextView tvPlayerTwoName;

  @NonNull
  public final TextView tvPlayerTwoNumber;

  /**
   * The constructor stores its arguments as given; only bind ensures that each field refers to a
   * view found under rootView.
   */
  public SportInteractiveLineUpMergeViewBinding(@NonNull View rootView,
      @NonNull ImageView ivPlayerIn, @NonNull ImageView ivPlayerOut,
      @NonNull TextView tvPlayerOneName, @NonNull TextView tvPlayerOneNumber,
      @NonNull TextView tvPlayerTwoName, @NonNull TextView tvPlayerTwoNumber) {
    this.rootView = rootView;
    this.ivPlayerIn = ivPlayerIn;
    this.ivPlayerOut = ivPlayerOut;
    this.tvPlayerOneName = tvPlayerOneName;
    this.tvPlayerOneNumber = tvPlayerOneNumber;
    this.tvPlayerTwoName = tvPlayerTwoName;
    this.tvPlayerTwoNumber = tvPlayerTwoNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpMergeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the content is always
    // inflated into a parent here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content; its return value is
    // ignored because binding works on parent.
    inflater.inflate(R.layout.sport_interactive_line_up_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveLineUpMergeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, from iv_player_in to tv_player_two_number. For example, if only
    // tv_player_two_name is missing, the first four lookups succeed and the throw reports
    // tv_player_two_name.
    missingId: {
      id = R.id.iv_player_in;
      ImageView ivPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIn == null) {
        break missingId;
      }

      id = R.id.iv_player_out;
      ImageView ivPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOut == null) {
        break missingId;
      }

      id = R.id.tv_player_one_name;
      TextView tvPlayerOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneName == null) {
        break missingId;
      }

      id = R.id.tv_player_one_number;
      TextView tvPlayerOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneNumber == null) {
        break missingId;
      }

      id = R.id.tv_player_two_name;
      TextView tvPlayerTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwoName == null) {
        break missingId;
      }

      id = R.id.tv_player_two_number;
      TextView tvPlayerTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwoNumber == null) {
        break missingId;
      }

      // rootView is the parent as given, uncast, so it may be any View type.
      return new SportInteractiveLineUpMergeViewBinding(rootView, ivPlayerIn, ivPlayerOut,
          tvPlayerOneName, tvPlayerOneNumber, tvPlayerTwoName, tvPlayerTwoNumber);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
