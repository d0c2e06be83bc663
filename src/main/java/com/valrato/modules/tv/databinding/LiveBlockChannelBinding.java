/*
 * Binds one channel block: a LinearLayout root holding a name TextView and an IHorizontalGridView.
 * Callers inflate it, optionally attaching it to a parent, or pass an existing view to bind. bind
 * resolves the grid and then the name by id, and throws a NullPointerException naming the first
 * one absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class LiveBlockChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IHorizontalGridView hgvChannel;

  @NonNull
  public final TextView tvName;

  public LiveBlockChannelBinding(@NonNull LinearLayout root,
      @NonNull IHorizontalGridView hgvChannel, @NonNull TextView tvName) {
    this.root = root;
    this.hgvChannel = hgvChannel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveBlockChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBlockChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_block_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBlockChannelBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      id = R.id.hgv_channel;
      // The found view is cast to the declared type, so a view with this id but of another type
      // throws ClassCastException.
      IHorizontalGridView hgvChannel = ViewBindings.findChildViewById(rootView, id);
      if (hgvChannel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LiveBlockChannelBinding((LinearLayout) rootView, hgvChannel, tvName);
    }
    // id holds whichever of hgv_channel or tv_name failed, so the message names exactly that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
