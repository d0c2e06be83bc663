/*
 * Binds the marketing_plan_dialog layout, giving callers its ignore and receive buttons and
 * background image under a ConstraintLayout root. Both inflate overloads produce the view and call
 * bind. bind looks up the three children in turn and throws NullPointerException naming the first
 * one not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class MarketingPlanDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btIgnore;

  @NonNull
  public final Button btReceive;

  @NonNull
  public final ImageView ivBackground;

  public MarketingPlanDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btIgnore,
      @NonNull Button btReceive, @NonNull ImageView ivBackground) {
    this.root = rootView;
    this.btIgnore = btIgnore;
    this.btReceive = btReceive;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketingPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent only for layout params. Adding to parent happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.marketing_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingPlanDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both buttons missing, only bt_ignore
      // appears in the message.
      id = R.id.bt_ignore;
      Button btIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btIgnore == null) {
        break missingId;
      }

      id = R.id.bt_receive;
      Button btReceive = ViewBindings.findChildViewById(rootView, id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MarketingPlanDialogBinding((ConstraintLayout) rootView, btIgnore, btReceive,
          ivBackground);
    }
    // getResourceName turns the stored int id into a readable qualified name, such as one ending
    // in id/iv_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
