/*
 * Binds the guideline sort channel dialog layout, a ConstraintLayout root holding a title
 * TextView, a background View and an IVerticalGridView. bind looks the three children up by ID in
 * field order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first missing ID. The inflate overloads pass their freshly inflated root into bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class DialogGuidelineSortChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final IVerticalGridView vgvSortChannel;

  public DialogGuidelineSortChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vBackground,
      @NonNull IVerticalGridView vgvSortChannel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vgvSortChannel = vgvSortChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidelineSortChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidelineSortChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guideline_sort_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidelineSortChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for, so the code after the block knows which ID to report.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vgv_sort_channel;
      IVerticalGridView vgvSortChannel = ViewBindings.findChildViewById(rootView, id);
      if (vgvSortChannel == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even after all three children were found.
      return new DialogGuidelineSortChannelBinding((ConstraintLayout) rootView, tvTitle,
          vBackground, vgvSortChannel);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
