/*
 * Binds the tip_guide_fragment layout, a RelativeLayout with a continue button and a horizontal
 * grid of guide images, to typed fields. inflate creates the tree, optionally attaches it, then
 * delegates to bind. bind resolves the two children in order and throws as soon as one is absent,
 * naming that id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class TipGuideFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final IHorizontalGridView hgvImageGuide;

  public TipGuideFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btContinue,
      @NonNull IHorizontalGridView hgvImageGuide) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.hgvImageGuide = hgvImageGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because the addView call below
    // needs a real parent.
    View root = inflater.inflate(R.layout.tip_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipGuideFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The button is checked first, so if both children are absent the message names bt_continue.
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.hgv_image_guide;
      // findChildViewById is generic, so the result is typed by this assignment. A view with this
      // id but of another class fails with ClassCastException, not the missing-id message.
      IHorizontalGridView hgvImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (hgvImageGuide == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TipGuideFragmentBinding((RelativeLayout) rootView, btContinue, hgvImageGuide);
    }
    // This is reached only through a break, when id holds the unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
