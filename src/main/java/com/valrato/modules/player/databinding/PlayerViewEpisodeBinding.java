/*
 * Binds the player_view_episode layout, whose root must be a LinearLayout holding two
 * IHorizontalGridView children and a header text. Unlike the other bindings, its inflate builds a
 * standalone view that is only optionally added to a parent, and bind requires the root itself to
 * be that LinearLayout.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class PlayerViewEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvGroup;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  private PlayerViewEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvGroup, @NonNull IHorizontalGridView hgvItem,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.hgvGroup = hgvGroup;
    this.hgvItem = hgvItem;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so the root's layout_ attributes are ignored, since
    // there is no parent to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent build layout parameters from the
    // root's layout_ attributes without attaching it. The attach is then done explicitly, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_view_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_group;
      IHorizontalGridView hgvGroup = ViewBindings.findChildViewById(rootView, id);
      if (hgvGroup == null) {
        break missingId;
      }

      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException
      // here, even after all three children were found.
      return new PlayerViewEpisodeBinding((LinearLayout) rootView, hgvGroup, hgvItem, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
