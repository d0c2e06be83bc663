/*
 * Binds a layout whose root is itself a Button. bind therefore does no id lookup and exposes that
 * single Button both as the root and as tvTitle.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class LoginItemMenuBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  /**
   * This is the same Button object as rootView, so setting its text or focus state affects the
   * root view.
   */
  @NonNull
  public final Button tvTitle;

  public LoginItemMenuBinding(@NonNull Button rootView, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemMenuBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a Button.
    Button tvTitle = (Button) rootView;

    return new LoginItemMenuBinding((Button) rootView, tvTitle);
  }
}
