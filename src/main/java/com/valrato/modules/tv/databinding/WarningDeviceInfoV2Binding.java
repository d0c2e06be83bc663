/*
 * Binds the warning_device_info_v2 layout, a ConstraintLayout root with three TextViews, into one
 * object. bind reuses the root itself as clPlatformInfo rather than looking it up. It then
 * searches for the three texts in order and throws, naming the first one not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class WarningDeviceInfoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, as set in bind.
   */
  @NonNull
  public final ConstraintLayout clPlatformInfo;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceUid;

  @NonNull
  public final TextView tvErrorTime;

  public WarningDeviceInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlatformInfo, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceUid, @NonNull TextView tvErrorTime) {
    this.rootView = rootView;
    this.clPlatformInfo = clPlatformInfo;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceUid = tvDeviceUid;
    this.tvErrorTime = tvErrorTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDeviceInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDeviceInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params here; attachToParent true needs a non-null parent
    // because the add is done by hand below.
    View root = inflater.inflate(R.layout.warning_device_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDeviceInfoV2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // There is no lookup for this one: the root is cast directly, so it cannot be missing. A
      // root that is not a ConstraintLayout throws ClassCastException before id is ever set.
      ConstraintLayout clPlatformInfo = (ConstraintLayout) rootView;

      id = R.id.tv_device_id;
      // From here on, id tracks the lookup in progress. For instance, a missing tv_device_uid
      // leaves id at R.id.tv_device_uid for the message.
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_uid;
      TextView tvDeviceUid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUid == null) {
        break missingId;
      }

      id = R.id.tv_error_time;
      TextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
        break missingId;
      }

      return new WarningDeviceInfoV2Binding((ConstraintLayout) rootView, clPlatformInfo, tvDeviceId,
          tvDeviceUid, tvErrorTime);
    }
    // Only the three text lookups can bring control here, so the message always names one of
    // tv_device_id, tv_device_uid or tv_error_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
