/*
 * Binds a dialog layout with a ConstraintLayout root holding a Guideline, a close ImageView, a
 * LinearLayout and two TextViews. inflate builds the layout and passes its root to bind, which
 * looks up the five children in a fixed order. The first child not found ends the search and
 * raises an exception naming its resource; the root is cast only once every child is found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class VodDescriptionDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvVodName;

  public VodDescriptionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull ImageView ibClose, @NonNull LinearLayout llContent,
      @NonNull TextView tvDes, @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ibClose = ibClose;
    this.llContent = llContent;
    this.tvDes = tvDes;
    this.tvVodName = tvVodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDescriptionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDescriptionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attaching is done below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.vod_description_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDescriptionDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gl_center;
      // A Guideline is a View, so it is found by ID the same way as the visible children.
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = ViewBindings.findChildViewById(rootView, id);
      if (tvVodName == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type cannot hide a
      // missing child.
      return new VodDescriptionDialogFragmentBinding((ConstraintLayout) rootView, glCenter, ibClose,
          llContent, tvDes, tvVodName);
    }
    // Example: with gl_center and ib_close present but ll_content absent, id equals
    // R.id.ll_content here, and tv_des and tv_vod_name were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
