/*
 * Binds a layout whose root is a single TextView, exposed both as root and as tvName, the same
 * object. The inflate overloads inflate it detached, add it to a parent if asked, and pass it to
 * bind.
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

public final class LiveItemChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvName;

  public LiveItemChannelHeaderBinding(@NonNull TextView root, @NonNull TextView tvName) {
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static LiveItemChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_item_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChannelHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: the root itself is the name view. A root that is not a TextView
    // throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new LiveItemChannelHeaderBinding((TextView) rootView, tvName);
  }
}
