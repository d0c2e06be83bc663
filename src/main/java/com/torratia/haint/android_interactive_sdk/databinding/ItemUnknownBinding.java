/*
 * Wraps the item_unknown layout, whose root is a ViewStub with no children to bind, so the binding
 * holds only that stub; inflate builds it, optionally adds it to a parent, and passes it to bind.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torratia.haint.android_interactive_sdk.R;

public final class ItemUnknownBinding implements ViewBinding {
  @NonNull
  private final ViewStub rootView;

  private ItemUnknownBinding(@NonNull ViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnknownBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only validation before the cast; a root
    // that is not a ViewStub throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUnknownBinding((ViewStub) rootView);
  }
}
