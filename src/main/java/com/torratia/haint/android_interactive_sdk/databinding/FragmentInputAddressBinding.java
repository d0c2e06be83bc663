/*
 * Wraps the fragment_input_address view tree. inflate builds the tree, and bind resolves its five
 * required views in order and throws on the first absent one. The constructor stores the results,
 * with pb_loading wrapped in a nested ViewLoadingBinding.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class FragmentInputAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FPlayVerticalGridView vgvOptionAddress;

  /**
   * Called only from bind, with every lookup non-null.
   */
  private FragmentInputAddressBinding(@NonNull RelativeLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull FPlayVerticalGridView vgvOptionAddress) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.vgvOptionAddress = vgvOptionAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not parent, comes back for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_input_address, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      // Plain View lookup, then wrapped below; ViewLoadingBinding.bind runs only when the include
      // was found.
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_option_address;
      FPlayVerticalGridView vgvOptionAddress = ViewBindings.findChildViewById(rootView, id);
      if (vgvOptionAddress == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentInputAddressBinding((RelativeLayout) rootView, glEnd, glStart,
          binding_pbLoading, tvTitle, vgvOptionAddress);
    }
    // Example: a layout lacking only vgv_option_address passes four lookups, breaks at the fifth,
    // and the message ends with id/vgv_option_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
