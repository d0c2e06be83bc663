/*
 * Wraps the landing_page_item layout, whose root is itself the Button, so bind does no id lookup
 * and both fields refer to the same view.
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

public final class LandingPageItemBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button btItem;

  public LandingPageItemBinding(@NonNull Button rootView, @NonNull Button btItem) {
    this.rootView = rootView;
    this.btItem = btItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageItemBinding bind(@NonNull View rootView) {
    // This explicit check is what rejects a null root, since no lookup runs here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btItem is the root cast again, not a child, so rootView and btItem are one object; a root of
    // another type fails this cast with ClassCastException.
    Button btItem = (Button) rootView;

    return new LandingPageItemBinding((Button) rootView, btItem);
  }
}
