/*
 * Binds the dialog_web_view_information layout, rooted at a FrameLayout, exposing its continue
 * button, constraint container, web view, error text and an included loading view as public final
 * fields. Callers either inflate the layout through one of two inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which resolves every child once and fails fast
 * with NullPointerException if any is absent.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class DialogWebViewInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout clWebViewInformation;

  /**
   * Holds a ViewLoadingBinding built from the included view rather than the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView wvInformation;

  private DialogWebViewInformationBinding(@NonNull FrameLayout rootView,
      @NonNull Button btContinue, @NonNull ConstraintLayout clWebViewInformation,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull WebView wvInformation) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clWebViewInformation = clWebViewInformation;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.wvInformation = wvInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root the parent's layout
    // params. Attaching is done separately so bind always receives the layout's own root, and a
    // null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.dialog_web_view_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewInformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so the exception names the
    // first absent view. For example, if bt_continue exists but cl_web_view_information does not,
    // the message carries the name of cl_web_view_information.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cl_web_view_information;
      ConstraintLayout clWebViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (clWebViewInformation == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The found view is handed to ViewLoadingBinding.bind as that binding's root.
      ViewLoadingBinding _pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.wv_information;
      WebView wvInformation = ViewBindings.findChildViewById(rootView, id);
      if (wvInformation == null) {
        break missingId;
      }

      return new DialogWebViewInformationBinding((FrameLayout) rootView, btContinue,
          clWebViewInformation, _pbLoading, tvError, wvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
