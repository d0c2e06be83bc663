/*
 * Binds the suggested combo entry layout, a ConstraintLayout root with one TextView and two plain
 * Views, into final fields. inflate creates the tree and passes it to bind. bind resolves tv_name,
 * v_end and v_start in that order and throws for the first that is missing.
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

public final class PaymentPackagePlansSuggestComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * vEnd and vStart are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vStart;

  public PaymentPackagePlansSuggestComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull View vEnd, @NonNull View vStart) {
    this.root = rootView;
    this.tvName = tvName;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentPackagePlansSuggestComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePlansSuggestComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is this layout's root; parent only
    // supplies LayoutParams, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.payment_package_plans_suggest_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePlansSuggestComboBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If tv_name is present but v_end is not, id is left as R.id.v_end and v_start is never
      // searched.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      return new PaymentPackagePlansSuggestComboBinding((ConstraintLayout) rootView, tvName, vEnd,
          vStart);
    }
    // Only a break reaches here, so id is the missing view's id and getResourceName gives its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
