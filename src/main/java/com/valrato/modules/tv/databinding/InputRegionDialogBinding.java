/*
 * Binds the input_region_dialog layout: a guideline, a header text, a vertical grid and an
 * included loading view, all under a ConstraintLayout root. Both inflate overloads end in bind,
 * which checks the four IDs in order and throws a NullPointerException naming the first missing
 * one. The loading view is not kept as a plain View but wrapped in its own ViewLoadingBinding
 * before the instance is built.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class InputRegionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the wrapper returned by ViewLoadingBinding.bind rather than the included view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvContent;

  public InputRegionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvContent) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvContent = vgvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_region_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputRegionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View so the null check runs first. A missing include is then reported
      // as pb_loading instead of reaching ViewLoadingBinding.bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_content;
      IVerticalGridView vgvContent = ViewBindings.findChildViewById(rootView, id);
      if (vgvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InputRegionDialogBinding((ConstraintLayout) rootView, guideline,
          binding_pbLoading, tvHeader, vgvContent);
    }
    // Reached only through a break, with id holding the last ID assigned. For example, it is
    // R.id.vgv_content when only the grid is absent, after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
