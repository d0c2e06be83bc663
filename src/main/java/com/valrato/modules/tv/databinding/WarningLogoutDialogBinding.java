/*
 * Wraps the warning_logout_dialog layout, a ConstraintLayout root with two buttons, start and end
 * guidelines, a title and a message. inflate loads the layout and passes its root to bind. bind
 * finds the six children in a fixed order and builds the object only if all are present. Otherwise
 * it throws, naming the first missing id.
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

public final class WarningLogoutDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * glEnd and glStart are required children, so a layout variant that drops either guideline fails
   * in bind rather than leaving a null field.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; it does no presence checks, which is why callers normally go through
   * bind.
   */
  public WarningLogoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachToParent below decides that, and
    // when it is true parent must be non-null.
    View root = inflater.inflate(R.layout.warning_logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningLogoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as bt_negative, bt_positive, gl_end, gl_start, tv_message, tv_title; a
    // break at any step skips the rest and the constructor.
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

      // Guidelines are fetched with the same lookup as the buttons and count as missing on the
      // same terms.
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only once every child exists; a different root type
      // fails here instead.
      return new WarningLogoutDialogBinding((ConstraintLayout) rootView, btNegative, btPositive,
          glEnd, glStart, tvMessage, tvTitle);
    }
    // With gl_start absent, the first three lookups succeed, id is set to gl_start, and the thrown
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
