/*
 * Gives typed access to the report_player_dialog layout: a ConstraintLayout root with two buttons,
 * a Guideline, a nested loading view, a title, a surface View and an IVerticalGridView. The
 * inflate overloads inflate the layout without attaching it, optionally add it to parent, and pass
 * the root to bind. bind walks seven IDs in a fixed order and turns the loading view into a
 * ViewLoadingBinding as soon as it is found. It builds the binding once all are present and
 * otherwise throws a NullPointerException naming the first ID not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class ReportPlayerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSurface;

  @NonNull
  public final IVerticalGridView vgvReport;

  public ReportPlayerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull Guideline glEnd, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull View vSurface, @NonNull IVerticalGridView vgvReport) {
    this.root = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.glEnd = glEnd;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.vSurface = vSurface;
    this.vgvReport = vgvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_player_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPlayerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // already set, instead of repeating the message at every check.
    missingId: {
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind runs before the remaining lookups, so any exception it raises for
      // the nested view comes ahead of the checks on tv_title and the later IDs.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_surface;
      View vSurface = ViewBindings.findChildViewById(rootView, id);
      if (vSurface == null) {
        break missingId;
      }

      id = R.id.vgv_report;
      IVerticalGridView vgvReport = ViewBindings.findChildViewById(rootView, id);
      if (vgvReport == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order; btNegative and
      // btPositive share a type, so swapping them would still compile.
      return new ReportPlayerDialogBinding((ConstraintLayout) rootView, btNegative, btPositive,
          glEnd, binding_pbLoading, tvTitle, vSurface, vgvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. one ending in
    // id/vgv_report when only that grid view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
