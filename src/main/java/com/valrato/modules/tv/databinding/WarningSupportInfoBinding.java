/*
 * Wraps the warning_support_info layout, whose ConstraintLayout root holds error code, issue id
 * and support texts plus a WebView. inflate loads the layout and hands it to bind. bind casts the
 * root before any lookup, checks the four children in order, and throws naming the first one it
 * does not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class WarningSupportInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clSupportInfo;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvIssueId;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final WebView wvQrCode;

  /**
   * Takes the root twice, once as rootView and once as clSupportInfo, and stores both.
   */
  public WarningSupportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSupportInfo, @NonNull TextView tvErrorCode,
      @NonNull TextView tvIssueId, @NonNull TextView tvSupport, @NonNull WebView wvQrCode) {
    this.rootView = rootView;
    this.clSupportInfo = clSupportInfo;
    this.tvErrorCode = tvErrorCode;
    this.tvIssueId = tvIssueId;
    this.tvSupport = tvSupport;
    this.wvQrCode = wvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningSupportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningSupportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching happens only if attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.warning_support_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningSupportInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the support info container.
      ConstraintLayout clSupportInfo = (ConstraintLayout) rootView;

      // Because the root cast runs first, a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing child could be reported.
      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_issue_id;
      TextView tvIssueId = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueId == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The WebView is a required child like the text views; if it is absent, id stays at
      // wv_qr_code and bind throws for it.
      id = R.id.wv_qr_code;
      WebView wvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (wvQrCode == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, producing the same reference already held in
      // clSupportInfo.
      return new WarningSupportInfoBinding((ConstraintLayout) rootView, clSupportInfo, tvErrorCode,
          tvIssueId, tvSupport, wvQrCode);
    }
    // Only the first missing id in order is named; if tv_issue_id and tv_support are both absent,
    // the message names tv_issue_id in package:id/tv_issue_id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
