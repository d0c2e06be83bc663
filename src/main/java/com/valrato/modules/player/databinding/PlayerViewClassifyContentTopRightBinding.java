/*
 * Binds a top-right description block that is inflated directly into a caller's container rather
 * than into a root of its own. inflate requires a non-null parent, adds the layout's views to it,
 * and binds the parent. bind searches under the parent for the container, description, title and
 * end line, in that order. It stops at the first one missing and throws with that id's resource
 * name. getRoot returns the container that was passed in.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerViewClassifyContentTopRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flDesContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineEnd;

  private PlayerViewClassifyContentTopRightBinding(@NonNull View rootView,
      @NonNull FrameLayout flDesContainer, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull View vLineEnd) {
    this.rootView = rootView;
    this.flDesContainer = flDesContainer;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vLineEnd = vLineEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewClassifyContentTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused immediately with an exception named parent, because the inflated
    // views need a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join the parent through the two-argument inflate, and the parent itself is then
    // bound. A view already inside the parent with a matching id is therefore also in reach of the
    // lookups.
    inflater.inflate(R.layout.player_view_classify_content_top_right, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerViewClassifyContentTopRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so the throw below can report it. If v_line_end alone
      // is missing, the first three lookups succeed and the message names v_line_end.
      id = R.id.fl_des_container;
      FrameLayout flDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDesContainer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_end;
      View vLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (vLineEnd == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type works as the root.
      return new PlayerViewClassifyContentTopRightBinding(rootView, flDesContainer, tvDes, tvTitle,
          vLineEnd);
    }
    // The numeric id is resolved to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
