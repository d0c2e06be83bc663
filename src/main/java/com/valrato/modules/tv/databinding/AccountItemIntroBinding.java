/*
 * Binds the account_item_intro layout, whose root is itself the banner ImageView, so no child
 * lookup is needed.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class AccountItemIntroBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Refers to the same object as rootView, because the layout has no children to look up.
   */
  @NonNull
  public final ImageView ivBanner;

  public AccountItemIntroBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemIntroBinding bind(@NonNull View rootView) {
    // The check is explicit because the cast below would let null through; the exception message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivBanner = (ImageView) rootView;

    return new AccountItemIntroBinding((ImageView) rootView, ivBanner);
  }
}
