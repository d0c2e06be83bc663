/*
 * Binds a top-left description block whose views are inflated straight into a caller-supplied
 * container. Unlike a self-contained layout, this one makes the container the root. inflate adds
 * the layout's views to the parent, then calls bind on the parent. bind finds the four required
 * children beneath it in a fixed order and throws with the name of the first one absent. getRoot
 * therefore returns the caller's container.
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

public final class PlayerViewClassifyContentTopLeftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flDesContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineStart;

  private PlayerViewClassifyContentTopLeftBinding(@NonNull View rootView,
      @NonNull FrameLayout flDesContainer, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull View vLineStart) {
    this.rootView = rootView;
    this.flDesContainer = flDesContainer;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vLineStart = vLineStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewClassifyContentTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception named parent, because this layout has no
    // standalone root and needs a container to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the parent. Its return value is ignored and
    // the parent is bound instead, so the lookups cover everything under the parent, not only the
    // newly added views.
    inflater.inflate(R.layout.player_view_classify_content_top_left, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerViewClassifyContentTopLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup. If fl_des_container is found but tv_des is absent, the break
      // leaves id at R.id.tv_des and the exception names it.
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

      id = R.id.v_line_start;
      View vLineStart = ViewBindings.findChildViewById(rootView, id);
      if (vLineStart == null) {
        break missingId;
      }

      // There is no cast here, so bind accepts any View as the root, and getRoot returns it
      // unchanged.
      return new PlayerViewClassifyContentTopLeftBinding(rootView, flDesContainer, tvDes, tvTitle,
          vLineStart);
    }
    // getResourceName converts the failed id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
