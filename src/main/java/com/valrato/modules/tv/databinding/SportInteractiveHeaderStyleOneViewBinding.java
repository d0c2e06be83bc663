/*
 * Gives typed, final references to the views of the sport_interactive_header_style_one_view
 * layout: a ConstraintLayout root with three Barriers, a Guideline, three ImageViews, four
 * TextViews and two RecyclerViews. The inflate overloads build the view tree and both reach bind,
 * which looks up all thirteen children by id in a fixed order. A binding is returned only when
 * every lookup succeeds. The first absent view ends the search and is reported by name in a
 * NullPointerException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveHeaderStyleOneViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers and the Guideline only shape constraints and draw nothing, but bind treats them as
   * required like any other child.
   */
  @NonNull
  public final Barrier brBottomName;

  @NonNull
  public final Barrier brEndResult;

  @NonNull
  public final Barrier brStartResult;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivGoals;

  @NonNull
  public final ImageView ivTeamOne;

  @NonNull
  public final ImageView ivTeamTwo;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoName;

  /**
   * Typed as RecyclerView, so the layout can place any RecyclerView subclass under these ids; a
   * view of another type would fail the cast when bind assigns it.
   */
  @NonNull
  public final RecyclerView vgvTeamOneGoals;

  @NonNull
  public final RecyclerView vgvTeamTwoGoals;

  public SportInteractiveHeaderStyleOneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBottomName, @NonNull Barrier brEndResult, @NonNull Barrier brStartResult,
      @NonNull Guideline glCenter, @NonNull ImageView ivGoals, @NonNull ImageView ivTeamOne,
      @NonNull ImageView ivTeamTwo, @NonNull TextView tvMatchResult, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamTwoName,
      @NonNull RecyclerView vgvTeamOneGoals, @NonNull RecyclerView vgvTeamTwoGoals) {
    this.rootView = rootView;
    this.brBottomName = brBottomName;
    this.brEndResult = brEndResult;
    this.brStartResult = brStartResult;
    this.glCenter = glCenter;
    this.ivGoals = ivGoals;
    this.ivTeamOne = ivTeamOne;
    this.ivTeamTwo = ivTeamTwo;
    this.tvMatchResult = tvMatchResult;
    this.tvMatchStatus = tvMatchStatus;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
    this.vgvTeamOneGoals = vgvTeamOneGoals;
    this.vgvTeamTwoGoals = vgvTeamTwoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveHeaderStyleOneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveHeaderStyleOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own root view. Attachment, if
    // requested, is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_interactive_header_style_one_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveHeaderStyleOneViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this labeled block leaves id holding the lookup that returned null, and the
    // code after the block reads it to build the message.
    missingId: {
      id = R.id.br_bottom_name;
      Barrier brBottomName = ViewBindings.findChildViewById(rootView, id);
      if (brBottomName == null) {
        break missingId;
      }

      id = R.id.br_end_result;
      Barrier brEndResult = ViewBindings.findChildViewById(rootView, id);
      if (brEndResult == null) {
        break missingId;
      }

      id = R.id.br_start_result;
      Barrier brStartResult = ViewBindings.findChildViewById(rootView, id);
      if (brStartResult == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iv_goals;
      ImageView ivGoals = ViewBindings.findChildViewById(rootView, id);
      if (ivGoals == null) {
        break missingId;
      }

      id = R.id.iv_team_one;
      ImageView ivTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOne == null) {
        break missingId;
      }

      id = R.id.iv_team_two;
      ImageView ivTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamTwo == null) {
        break missingId;
      }

      id = R.id.tv_match_result;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      id = R.id.tv_team_two_name;
      TextView tvTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoName == null) {
        break missingId;
      }

      // An example of the order rule: if both RecyclerViews were missing, the break here fires
      // first, vgv_team_one_goals is the name reported, and vgv_team_two_goals is never looked up.
      id = R.id.vgv_team_one_goals;
      RecyclerView vgvTeamOneGoals = ViewBindings.findChildViewById(rootView, id);
      if (vgvTeamOneGoals == null) {
        break missingId;
      }

      id = R.id.vgv_team_two_goals;
      RecyclerView vgvTeamTwoGoals = ViewBindings.findChildViewById(rootView, id);
      if (vgvTeamTwoGoals == null) {
        break missingId;
      }

      // All thirteen children were found; the cast throws ClassCastException if the root itself is
      // not a ConstraintLayout.
      return new SportInteractiveHeaderStyleOneViewBinding((ConstraintLayout) rootView,
          brBottomName, brEndResult, brStartResult, glCenter, ivGoals, ivTeamOne, ivTeamTwo,
          tvMatchResult, tvMatchStatus, tvTeamOneName, tvTeamTwoName, vgvTeamOneGoals,
          vgvTeamTwoGoals);
    }
    // getResourceName converts the int id into its qualified resource name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
