/*
 * Binds a layout whose root is a RelativeLayout holding four TextViews, named by top or bottom and
 * start or end. inflate builds the layout and defers to bind, which casts the root and then finds
 * each child by ID. The returned object holds six references, with rootView and rlShowMatrixIp
 * being the same view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ViewstubShowMatrixIpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlShowMatrixIp;

  @NonNull
  public final TextView tvBottomEnd;

  @NonNull
  public final TextView tvBottomStart;

  @NonNull
  public final TextView tvTopEnd;

  @NonNull
  public final TextView tvTopStart;

  public ViewstubShowMatrixIpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlShowMatrixIp, @NonNull TextView tvBottomEnd,
      @NonNull TextView tvBottomStart, @NonNull TextView tvTopEnd, @NonNull TextView tvTopStart) {
    this.rootView = rootView;
    this.rlShowMatrixIp = rlShowMatrixIp;
    this.tvBottomEnd = tvBottomEnd;
    this.tvBottomStart = tvBottomStart;
    this.tvTopEnd = tvTopEnd;
    this.tvTopStart = tvTopStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubShowMatrixIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubShowMatrixIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_show_matrix_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubShowMatrixIpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call, and id still holds the ID
    // whose lookup just failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlShowMatrixIp = (RelativeLayout) rootView;

      id = R.id.tv_bottom_end;
      TextView tvBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEnd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_start;
      TextView tvBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStart == null) {
        break missingId;
      }

      id = R.id.tv_top_end;
      TextView tvTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTopEnd == null) {
        break missingId;
      }

      id = R.id.tv_top_start;
      TextView tvTopStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStart == null) {
        break missingId;
      }

      return new ViewstubShowMatrixIpBinding((RelativeLayout) rootView, rlShowMatrixIp, tvBottomEnd,
          tvBottomStart, tvTopEnd, tvTopStart);
    }
    // Example: if tv_bottom_end and tv_bottom_start are found but tv_top_end is not, id equals
    // R.id.tv_top_end here, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
