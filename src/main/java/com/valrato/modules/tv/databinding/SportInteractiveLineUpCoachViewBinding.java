/*
 * Binds the coach layout, a LinearLayout root holding a coach-name and a team-name TextView, to
 * typed fields. Either inflate overload creates the tree and passes the root to bind. bind looks
 * up both text views by id and builds the binding, or throws a NullPointerException naming the
 * first one that is missing.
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

public final class SportInteractiveLineUpCoachViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvTeamName;

  public SportInteractiveLineUpCoachViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCoachName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.tvCoachName = tvCoachName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpCoachViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveLineUpCoachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens in the check below, and
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sport_interactive_line_up_coach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveLineUpCoachViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_coach_name is checked before tv_team_name, so if both are missing the message names
    // tv_coach_name.
    missingId: {
      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SportInteractiveLineUpCoachViewBinding((LinearLayout) rootView, tvCoachName,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
