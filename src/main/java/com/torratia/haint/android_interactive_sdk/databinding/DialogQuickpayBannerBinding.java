/*
 * Wraps an inflated dialog_quickpay_banner layout, whose root must be a RelativeLayout, and holds
 * a typed reference to its BDAMainView child. Both inflate overloads build the view tree and hand
 * it to bind, which looks up that child and either returns the binding or throws.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.ui.BDAMainView;

public final class DialogQuickpayBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BDAMainView mainQuickPayView;

  private DialogQuickpayBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BDAMainView mainQuickPayView) {
    this.rootView = rootView;
    this.mainQuickPayView = mainQuickPayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickpayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickpayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters. The view is
    // added by hand below, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    final View root = inflater.inflate(R.layout.dialog_quickpay_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickpayBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mainQuickPayView;
      BDAMainView mainQuickPayView = ViewBindings.findChildViewById(rootView, id);
      if (mainQuickPayView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new DialogQuickpayBannerBinding((RelativeLayout) rootView, mainQuickPayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
