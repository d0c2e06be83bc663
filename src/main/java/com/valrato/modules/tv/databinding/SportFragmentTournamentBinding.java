/*
 * Binds the sport_fragment_tournament layout into typed fields: one horizontal grid, two vertical
 * grids, a header image, four text labels, and two included loading layouts, each wrapped in a
 * nested ViewLoadingBinding. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind resolves the ten children in a fixed order and
 * binds each loading include as soon as it is found. It throws a NullPointerException naming the
 * first id it cannot locate. Every field is final and assigned once in the constructor.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class SportFragmentTournamentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * IHorizontalGridView is a project class; a view with this id of an incompatible class fails the
   * implicit cast in bind.
   */
  @NonNull
  public final IHorizontalGridView hgvScheduleOrRank;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Held as a nested binding, not a View, so the included layout's views are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoadingRank;

  /**
   * A second, separate instance of the same loading layout, bound from its own include id.
   */
  @NonNull
  public final ViewLoadingBinding pbLoadingScheduleOrResult;

  @NonNull
  public final TextView tvErrorRank;

  @NonNull
  public final TextView tvErrorScheduleOrResult;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final IVerticalGridView vgvRank;

  @NonNull
  public final IVerticalGridView vgvScheduleOrResult;

  /**
   * Assigns the arguments without validation; bind is what guarantees each one was found, so
   * direct callers must pass real views.
   */
  public SportFragmentTournamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IHorizontalGridView hgvScheduleOrRank, @NonNull ImageView ivHeader,
      @NonNull ViewLoadingBinding pbLoadingRank,
      @NonNull ViewLoadingBinding pbLoadingScheduleOrResult, @NonNull TextView tvErrorRank,
      @NonNull TextView tvErrorScheduleOrResult, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull IVerticalGridView vgvRank, @NonNull IVerticalGridView vgvScheduleOrResult) {
    this.rootView = rootView;
    this.hgvScheduleOrRank = hgvScheduleOrRank;
    this.ivHeader = ivHeader;
    this.pbLoadingRank = pbLoadingRank;
    this.pbLoadingScheduleOrResult = pbLoadingScheduleOrResult;
    this.tvErrorRank = tvErrorRank;
    this.tvErrorScheduleOrResult = tvErrorScheduleOrResult;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.vgvRank = vgvRank;
    this.vgvScheduleOrResult = vgvScheduleOrResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, and attaching is deferred to the optional step
    // below.
    View root = inflater.inflate(R.layout.sport_fragment_tournament, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentTournamentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported; if
    // both tv_rank and vgv_rank are absent, the message names tv_rank.
    missingId: {
      id = R.id.hgv_schedule_or_rank;
      IHorizontalGridView hgvScheduleOrRank = ViewBindings.findChildViewById(rootView, id);
      if (hgvScheduleOrRank == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.pb_loading_rank;
      // Found as a plain View because the type of the include's root is left to
      // ViewLoadingBinding.bind.
      View pbLoadingRank = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRank == null) {
        break missingId;
      }
      // The include is bound immediately, before any later lookups, and only the nested binding is
      // kept, not the raw view.
      ViewLoadingBinding binding_pbLoadingRank = ViewLoadingBinding.bind(pbLoadingRank);

      id = R.id.pb_loading_schedule_or_result;
      View pbLoadingScheduleOrResult = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingScheduleOrResult == null) {
        break missingId;
      }
      // Same pattern as the rank include, for the schedule-or-result loading layout.
      ViewLoadingBinding binding_pbLoadingScheduleOrResult = ViewLoadingBinding.bind(pbLoadingScheduleOrResult);

      id = R.id.tv_error_rank;
      TextView tvErrorRank = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRank == null) {
        break missingId;
      }

      id = R.id.tv_error_schedule_or_result;
      TextView tvErrorScheduleOrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorScheduleOrResult == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.vgv_rank;
      IVerticalGridView vgvRank = ViewBindings.findChildViewById(rootView, id);
      if (vgvRank == null) {
        break missingId;
      }

      id = R.id.vgv_schedule_or_result;
      IVerticalGridView vgvScheduleOrResult = ViewBindings.findChildViewById(rootView, id);
      if (vgvScheduleOrResult == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a ConstraintLayout root.
      return new SportFragmentTournamentBinding((ConstraintLayout) rootView, hgvScheduleOrRank,
          ivHeader, binding_pbLoadingRank, binding_pbLoadingScheduleOrResult, tvErrorRank,
          tvErrorScheduleOrResult, tvName, tvRank, vgvRank, vgvScheduleOrResult);
    }
    // The numeric id is converted to its resource name only on this failure path, to make the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
