/*
 * Binds a channel list row: a RelativeLayout root with name, number and timeshift text views.
 * inflate builds the row detached, adds it to the parent only on request, and delegates to bind.
 * bind finds the three text views by id in order and throws on the first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveItemChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimeshift;

  public LiveItemChannelBinding(@NonNull RelativeLayout root, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvTimeshift) {
    this.root = root;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTimeshift = tvTimeshift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.live_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChannelBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      // Order matters only for the error. tv_name is checked before tv_number and tv_timeshift, so
      // if tv_name and tv_timeshift are both absent, the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_timeshift;
      TextView tvTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeshift == null) {
        break missingId;
      }

      // Casting last means a root of another ViewGroup type that has all three children passes the
      // lookups and then throws ClassCastException.
      return new LiveItemChannelBinding((RelativeLayout) rootView, tvName, tvNumber, tvTimeshift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
