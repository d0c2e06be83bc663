/*
 * Wraps a layout whose root view is one TextView, exposing it as both rootView and tvStatusPlayer.
 * Every inflate call goes through bind, which rejects a null root and casts it to TextView.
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

public final class ViewstubStatusPlayerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvStatusPlayer;

  public ViewstubStatusPlayerBinding(@NonNull TextView rootView,
      @NonNull TextView tvStatusPlayer) {
    this.rootView = rootView;
    this.tvStatusPlayer = tvStatusPlayer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubStatusPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and with no parent, leaving it to the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubStatusPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the layout params; the view is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.viewstub_status_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubStatusPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView tvStatusPlayer = (TextView) rootView;

    return new ViewstubStatusPlayerBinding((TextView) rootView, tvStatusPlayer);
  }
}
