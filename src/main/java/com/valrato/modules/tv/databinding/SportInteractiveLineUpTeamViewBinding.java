/*
 * Binds the team layout, a LinearLayout root with a team logo ImageView and a team name TextView,
 * to typed fields. Inflating produces the tree, and bind then finds both children by id under the
 * root. A missing child ends in a NullPointerException naming it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveLineUpTeamViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamOne;

  @NonNull
  public final TextView tvTeamOneName;

  public SportInteractiveLineUpTeamViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamOne, @NonNull TextView tvTeamOneName) {
    this.rootView = rootView;
    this.ivTeamOne = ivTeamOne;
    this.tvTeamOneName = tvTeamOneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLineUpTeamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by the addView below, so a true attachToParent needs
    // a non-null parent; passing parent still lets the inflater compute layout params.
    View root = inflater.inflate(R.layout.sport_interactive_line_up_team_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLineUpTeamViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // iv_team_one is checked first, so when both children are missing only iv_team_one appears in
    // the error.
    missingId: {
      id = R.id.iv_team_one;
      ImageView ivTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOne == null) {
        break missingId;
      }

      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new SportInteractiveLineUpTeamViewBinding((LinearLayout) rootView, ivTeamOne,
          tvTeamOneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
