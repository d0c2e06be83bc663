/*
 * Wraps the login_v2_fragment layout in typed fields: inflate builds the view tree and passes its
 * root to bind, which finds the loading view and the view stub by id. The loading view is wrapped
 * in its own ViewLoadingBinding, and the result keeps final references to the root, that nested
 * binding and the stub.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LoginV2FragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * A ViewStub is a placeholder until something inflates it, so this field keeps pointing at the
   * stub and not at the content that replaces it.
   */
  @NonNull
  public final ViewStub vsLoginV2;

  public LoginV2FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull ViewStub vsLoginV2) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vsLoginV2 = vsLoginV2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.login_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view for the exception after the block.
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vs_login_v2;
      ViewStub vsLoginV2 = ViewBindings.findChildViewById(rootView, id);
      if (vsLoginV2 == null) {
        break missingId;
      }

      return new LoginV2FragmentBinding((FrameLayout) rootView, binding_pbLoading, vsLoginV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
