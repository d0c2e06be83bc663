/*
 * Holds typed references to the views of the account_profile_pin_guideline_fragment layout: a
 * ConstraintLayout root with two buttons and three text views. Callers get an instance from one of
 * the inflate overloads, which inflate the layout and hand the new root to bind, or they call bind
 * directly on a view tree already inflated from that layout. bind looks up each child by resource
 * id and either builds the binding or throws, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountProfilePinGuidelineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btAdult;

  @NonNull
  public final Button btChildren;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  public AccountProfilePinGuidelineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAdult, @NonNull Button btChildren, @NonNull TextView tvSubtitle1,
      @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdult = btAdult;
    this.btChildren = btChildren;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfilePinGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfilePinGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by hand below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.account_profile_pin_guideline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfilePinGuidelineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null test, so a break leaves id on the first missing
    // view. If bt_adult is found but bt_children is not, the message names bt_children and the
    // later lookups are skipped.
    missingId: {
      id = R.id.bt_adult;
      Button btAdult = ViewBindings.findChildViewById(rootView, id);
      if (btAdult == null) {
        break missingId;
      }

      id = R.id.bt_children;
      Button btChildren = ViewBindings.findChildViewById(rootView, id);
      if (btChildren == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AccountProfilePinGuidelineFragmentBinding((ConstraintLayout) rootView, btAdult,
          btChildren, tvSubtitle1, tvSubtitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
