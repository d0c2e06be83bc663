/*
 * Binds the profile error item: a LinearLayout root holding a retry MaterialButton and a message
 * text view. inflate produces the view tree and bind pulls out both children, retry button first.
 * It fails with a NullPointerException on the first id that cannot be found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;

public final class UserControlPanelProfileErrorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btRetry;

  @NonNull
  public final TextView tvMessage;

  public UserControlPanelProfileErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btRetry, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelProfileErrorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelProfileErrorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so parent only supplies layout parameters. A true
    // attachToParent then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_control_panel_profile_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelProfileErrorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_retry;
      MaterialButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // This lookup is reached only after the retry button was found. If both views are missing,
      // only bt_retry is named in the error.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new UserControlPanelProfileErrorItemBinding((LinearLayout) rootView, btRetry,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
