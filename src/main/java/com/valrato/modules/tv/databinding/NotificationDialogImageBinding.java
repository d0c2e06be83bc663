/*
 * Binds the notification_dialog_image layout, a FrameLayout whose only looked-up child is an
 * included item with id rl_container. bind finds that child as a plain View and wraps it with
 * NotificationItemImageBinding.bind, so callers reach the item's views through the nested binding.
 * A missing rl_container is reported by resource name in a NullPointerException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class NotificationDialogImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NotificationItemImageBinding rlContainer;

  public NotificationDialogImageBinding(@NonNull FrameLayout rootView,
      @NonNull NotificationItemImageBinding rlContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a non-null parent is needed if
    // attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.notification_dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_container;
      // Found as a plain View because the included layout decides its own root class; this lookup
      // only checks that the id exists.
      View rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that method, not from the missing-view path
      // of this block.
      NotificationItemImageBinding binding_rlContainer = NotificationItemImageBinding.bind(rlContainer);

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new NotificationDialogImageBinding((FrameLayout) rootView, binding_rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
