/*
 * Binds the speed_test_fragment layout: a WebView plus an included loading layout that is exposed
 * as its own ViewLoadingBinding. bind finds pb_loading and wraps it in the nested binding right
 * away, then finds wv_content. It throws a NullPointerException naming the first id that is
 * missing. The inflate overloads inflate detached, optionally attach to the parent, and delegate
 * to bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SpeedTestFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, so code reaches the included layout's views
   * through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final WebView wvContent;

  public SpeedTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so the view handed to bind is the layout's own
    // ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.speed_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTestFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.pb_loading;
      // Looked up as a plain View because the type of the included root is left to
      // ViewLoadingBinding.bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is built before wv_content is looked up, so an exception thrown by
      // ViewLoadingBinding.bind propagates before any missing-WebView report.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new SpeedTestFragmentBinding((ConstraintLayout) rootView, binding_pbLoading, wvContent
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
