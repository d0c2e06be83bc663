/*
 * Wraps a layout whose root view is a single TextView, so rootView and tvShowIp always refer to
 * the same object. inflate builds the layout, optionally adds it to parent, and hands it to bind,
 * which checks for null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class ViewstubShowIpBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvShowIp;

  public ViewstubShowIpBinding(@NonNull TextView rootView, @NonNull TextView tvShowIp) {
    this.rootView = rootView;
    this.tvShowIp = tvShowIp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubShowIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubShowIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.viewstub_show_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubShowIpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvShowIp = (TextView) rootView;

    return new ViewstubShowIpBinding((TextView) rootView, tvShowIp);
  }
}
