/*
 * Binds a multi-cam list item: a ConstraintLayout root with a LinearLayout thumbnail holder and a
 * name TextView. inflate creates the view unattached, attaches it only on request, and hands it to
 * bind. bind finds the thumbnail holder and then the name by id, and throws naming the first
 * missing one.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveItemMultiCamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final TextView tvName;

  public LiveItemMultiCamBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llThumb,
      @NonNull TextView tvName) {
    this.root = root;
    this.llThumb = llThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveItemMultiCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemMultiCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true, a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.live_item_multi_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemMultiCamBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      // If the root is not a ViewGroup, findChildViewById finds nothing and the error names
      // ll_thumb.
      id = R.id.ll_thumb;
      LinearLayout llThumb = ViewBindings.findChildViewById(rootView, id);
      if (llThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only with both children present. A root of another ViewGroup type throws
      // ClassCastException here.
      return new LiveItemMultiCamBinding((ConstraintLayout) rootView, llThumb, tvName);
    }
    // Example: a layout lacking tv_name yields "Missing required view with ID: " followed by a
    // resource name ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
