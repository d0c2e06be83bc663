/*
 * Binds the views of the fragment_input_user_information layout into one holder object. Both
 * inflate overloads build the view tree from that layout and hand it to bind. bind looks up nine
 * required descendants by id in a fixed order and passes them, with the RelativeLayout root, to
 * the private constructor. Callers that inflated the tree elsewhere can call bind directly, and
 * either way getRoot returns that same root. The loading area is kept as a nested
 * ViewLoadingBinding rather than a plain view.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class FragmentInputUserInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Wraps the included layout whose root has id pb_loading. bind finds that root as a plain View
   * and converts it with ViewLoadingBinding.bind.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FPlayVerticalGridView vgvOptionInput;

  private FragmentInputUserInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView textViewDescription, @NonNull TextView tvTitle,
      @NonNull FPlayVerticalGridView vgvOptionInput) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.pbLoading = pbLoading;
    this.textViewDescription = textViewDescription;
    this.tvTitle = tvTitle;
    this.vgvOptionInput = vgvOptionInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot is always false here, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_input_user_information, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInputUserInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the missing view to the
    // throw below. For example, when bt_negative is absent, only br_footer_bottom has been
    // checked, and the remaining seven views are never searched.
    missingId: {
      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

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

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_option_input;
      FPlayVerticalGridView vgvOptionInput = ViewBindings.findChildViewById(rootView, id);
      if (vgvOptionInput == null) {
        break missingId;
      }

      return new FragmentInputUserInformationBinding((RelativeLayout) rootView, brFooterBottom,
          btNegative, btPositive, glEnd, glStart, binding_pbLoading, textViewDescription, tvTitle,
          vgvOptionInput);
    }
    // getResourceName gives the full package:type/entry name, so a missing bt_negative is reported
    // as "Missing required view with ID:" followed by a name ending in id/bt_negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
