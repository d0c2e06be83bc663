/*
 * Binds a layout that has no bound children: the inflated root, of any View type, is the only
 * field. inflate builds it detached and attaches it when asked. bind only rejects a null view
 * before wrapping it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class LiveItemChannelFakeBinding implements ViewBinding {
  @NonNull
  public final View root;

  public LiveItemChannelFakeBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveItemChannelFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChannelFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_item_channel_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChannelFakeBinding bind(@NonNull View rootView) {
    // bind(null) fails at once with "rootView" as the message, rather than storing null in root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveItemChannelFakeBinding(rootView);
  }
}
